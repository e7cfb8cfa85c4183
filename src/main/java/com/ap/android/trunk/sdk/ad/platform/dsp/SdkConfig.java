/*
 * Describes the DSP ad platform to the SDK through ADPlatformInfoProvider. The platform name,
 * version, dynamic-config locations and class list all come from JniLib1729765002.cL and are cast
 * to the declared return types.
 */
package com.ap.android.trunk.sdk.ad.platform.dsp;

import com.ap.android.trunk.sdk.ad.base.ADPlatformInfoProvider;
import com.ap.android.trunk.sdk.others.base.BaseDeviceInfo;
import com.ap.android.trunk.sdk.others.base.DynamicConfig;
import com.fort.andJni.JniLib1729765002;

public class SdkConfig extends ADPlatformInfoProvider {
    @Override
    public String getPlatformName() {
        return (String) JniLib1729765002.cL(this, 1717);
    }

    @Override
    public String getVersionName() {
        return (String) JniLib1729765002.cL(this, 1718);
    }

    @Override
    public DynamicConfig getDynamicConfig() {
        // Every call builds a new anonymous BaseDeviceInfo, so callers never share an instance;
        // its download URL and local path are fetched from native code each time they are read.
        return new BaseDeviceInfo() {
            @Override
            public final String getDownloadUrl() {
                return (String) JniLib1729765002.cL(this, 1714);
            }

            @Override
            public final String getLocalPath() {
                return (String) JniLib1729765002.cL(this, 1715);
            }
        };
    }

    @Override
    public Class<?>[] getClasses() {
        return (Class<?>[]) JniLib1729765002.cL(this, 1716);
    }
}
