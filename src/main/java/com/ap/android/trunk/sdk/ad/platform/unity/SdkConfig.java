/*
 * Describes the Unity ad platform to the SDK by extending ADPlatformInfoProvider. Its platform
 * name, version name and class list come from JniLib1729765002 routines. getDynamicConfig builds a
 * fresh anonymous BaseDeviceInfo on each call, and that object's download URL, version and local
 * path are also read from native routines.
 */
package com.ap.android.trunk.sdk.ad.platform.unity;

import com.ap.android.trunk.sdk.ad.base.ADPlatformInfoProvider;
import com.ap.android.trunk.sdk.others.base.BaseDeviceInfo;
import com.ap.android.trunk.sdk.others.base.DynamicConfig;
import com.fort.andJni.JniLib1729765002;

public class SdkConfig extends ADPlatformInfoProvider {

    @Override
    public String getPlatformName() {
        return (String) JniLib1729765002.cL(this, 2171);
    }

    @Override
    public String getVersionName() {
        return (String) JniLib1729765002.cL(this, 2172);
    }

    @Override
    public DynamicConfig getDynamicConfig() {
        // A new object is created on every call, so callers do not share one instance.
        return new BaseDeviceInfo() {
            @Override
            public final String getDownloadUrl() {
                return (String) JniLib1729765002.cL(this, 2167);
            }

            @Override
            public final int getVersion() {
                return JniLib1729765002.cI(this, 2168);
            }

            @Override
            public final String getLocalPath() {
                return (String) JniLib1729765002.cL(this, 2169);
            }
        };
    }

    @Override
    public Class<?>[] getClasses() {
        // The result is cast to Class[], so anything else returned here would throw
        // ClassCastException.
        return (Class[]) JniLib1729765002.cL(this, 2170);
    }

}
