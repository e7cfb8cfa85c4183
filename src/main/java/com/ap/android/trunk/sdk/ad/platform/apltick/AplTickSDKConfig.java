/*
 * Describes the AplTick platform to the SDK as an ADPlatformInfoProvider: platform name, version,
 * the adapter classes, and a DynamicConfig for a loadable module. Every value comes from a
 * JniLib1729765002 call, cast to its declared type where needed. The two public class-name
 * constants are built once by StringHelper at class load.
 */
package com.ap.android.trunk.sdk.ad.platform.apltick;

import com.ap.android.trunk.sdk.ad.base.ADPlatformInfoProvider;
import com.ap.android.trunk.sdk.others.base.DynamicConfig;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

public class AplTickSDKConfig extends ADPlatformInfoProvider {

    public static final String APL_NATIVE_AD_CLASS = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String APL_NATIVE_AD_LISTENER_CLASS = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    @Override
    public String getPlatformName() {
        return (String) JniLib1729765002.cL(this, 1214);
    }

    @Override
    public String getVersionName() {
        return (String) JniLib1729765002.cL(this, 1215);
    }

    @Override
    public Class<?>[] getClasses() {
        return (Class<?>[]) JniLib1729765002.cL(this, 1213);
    }

    @Override
    public DynamicConfig getDynamicConfig() {
        // Each call returns a new anonymous DynamicConfig. None of its getters caches a value;
        // each makes a fresh JniLib1729765002 call every time it is read.
        return new DynamicConfig() {
            @Override
            public final String getModuleName() {
                return (String) JniLib1729765002.cL(this, 1208);
            }

            @Override
            public final int getVersion() {
                // Returns the int result directly with no cast, unlike the String getters beside
                // it.
                return JniLib1729765002.cI(this, 1209);
            }

            @Override
            public final String getDownloadUrl() {
                return (String) JniLib1729765002.cL(this, 1210);
            }

            @Override
            public final String getLocalPath() {
                return (String) JniLib1729765002.cL(this, 1211);
            }

            @Override
            public final String getModuleKey() {
                return (String) JniLib1729765002.cL(this, 1212);
            }
        };
    }
}
