/*
 * Supplies platform metadata to the base provider. The name, version and class list each come from
 * a static JniLib1729765002 call, cast to the needed type. getDynamicConfig builds a
 * BaseDeviceInfo whose download URL, version and local path are fetched the same way.
 */
package com.ap.android.trunk.sdk.ad.platform.admob;

import com.ap.android.trunk.sdk.ad.base.ADPlatformInfoProvider;
import com.ap.android.trunk.sdk.others.base.BaseDeviceInfo;
import com.ap.android.trunk.sdk.others.base.DynamicConfig;
import com.fort.andJni.JniLib1729765002;

public class SdkConfig extends ADPlatformInfoProvider {
    @Override
    public String getPlatformName() {
        return (String) JniLib1729765002.cL(this, 971);
    }

    @Override
    public String getVersionName() {
        return (String) JniLib1729765002.cL(this, 972);
    }

    @Override
    public DynamicConfig getDynamicConfig() {
        // Each call builds a new anonymous object. Its three getters make their static calls
        // whenever they are invoked, not when the object is created.
        return new BaseDeviceInfo() {
            @Override
            public final String getDownloadUrl() {
                return (String) JniLib1729765002.cL(this, 967);
            }

            @Override
            public final int getVersion() {
                return JniLib1729765002.cI(this, 968);
            }

            @Override
            public final String getLocalPath() {
                return (String) JniLib1729765002.cL(this, 969);
            }
        };
    }

    @Override
    public Class<?>[] getClasses() {
        // The Object result is cast to Class[]; a result of another type throws
        // ClassCastException.
        return (Class[]) JniLib1729765002.cL(this, 970);
    }
}
