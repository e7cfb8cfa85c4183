/*
 * Describes the Pangle platform to the host SDK through ADPlatformInfoProvider. It gives the
 * platform name, the version name, a class array, and a DynamicConfig with module name, version,
 * download URL, local path and module key. Each value comes from a call to JniLib1729765002 that
 * passes its receiver and a fixed integer; results other than getVersion are cast to the declared
 * type.
 */
package com.ap.android.trunk.sdk.ad.platform.pangle;

import com.ap.android.trunk.sdk.ad.base.ADPlatformInfoProvider;
import com.ap.android.trunk.sdk.others.base.DynamicConfig;
import com.fort.andJni.JniLib1729765002;

// All values are supplied by native code, selected by index.
public class SdkConfig extends ADPlatformInfoProvider {

    /**
     * A new anonymous DynamicConfig is built on every call, so callers should not expect the same
     * instance twice.
     */
    @Override
    public DynamicConfig getDynamicConfig() {
        return new DynamicConfig() {

            @Override
            public String getModuleName() {
                // Inside the anonymous class, this is the DynamicConfig instance, not the
                // enclosing SdkConfig.
                return (String) JniLib1729765002.cL(this, 1978);
            }

            @Override
            public int getVersion() {
                // Only getter that returns a primitive, so no cast is needed.
                return JniLib1729765002.cI(this, 1979);
            }

            @Override
            public String getDownloadUrl() {
                return (String) JniLib1729765002.cL(this, 1980);
            }

            @Override
            public String getLocalPath() {
                return (String) JniLib1729765002.cL(this, 1981);
            }

            @Override
            public String getModuleKey() {
                return (String) JniLib1729765002.cL(this, 1982);
            }

        };
    }

    @Override
    public String getPlatformName() {
        return (String) JniLib1729765002.cL(this, 1984);
    }

    @Override
    public String getVersionName() {
        return (String) JniLib1729765002.cL(this, 1985);
    }

    /**
     * The unchecked cast to Class<?>[] throws ClassCastException if the returned object is not a
     * Class array.
     */
    @Override
    public Class<?>[] getClasses() {
        return (Class<?>[]) JniLib1729765002.cL(this, 1983);
    }

}
