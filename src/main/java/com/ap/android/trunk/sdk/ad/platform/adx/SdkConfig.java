/*
 * Describes the adx platform to the ad framework through ADPlatformInfoProvider. Its dynamic
 * config, class list, platform name and version name all come from JniLib1729765002 calls.
 */
package com.ap.android.trunk.sdk.ad.platform.adx;

import com.ap.android.trunk.sdk.ad.base.ADPlatformInfoProvider;
import com.ap.android.trunk.sdk.others.base.BaseDeviceInfo;
import com.ap.android.trunk.sdk.others.base.DynamicConfig;
import com.fort.andJni.JniLib1729765002;

public class SdkConfig extends ADPlatformInfoProvider {
    @Override
    public DynamicConfig getDynamicConfig() {
        // A new anonymous BaseDeviceInfo is built on every call, so callers never share one
        // instance. It reads the download URL, version and local path from the native side each
        // time they are asked for.
        return new BaseDeviceInfo() {
            @Override
            public final String getDownloadUrl() {
                return (String) JniLib1729765002.cL(this, 1014);
            }

            @Override
            public final int getVersion() {
                return JniLib1729765002.cI(this, 1015);
            }

            @Override
            public final String getLocalPath() {
                return (String) JniLib1729765002.cL(this, 1016);
            }
        };
    }

    @Override
    public Class<?>[] getClasses() {
        return (Class[]) JniLib1729765002.cL(this, 1017);
    }

    @Override
    public String getPlatformName() {
        return (String) JniLib1729765002.cL(this, 1018);
    }

    @Override
    public String getVersionName() {
        return (String) JniLib1729765002.cL(this, 1019);
    }
}
