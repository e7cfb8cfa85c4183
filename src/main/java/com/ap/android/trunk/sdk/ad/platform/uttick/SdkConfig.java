/*
 * Describes this ad platform module to the host SDK through ADPlatformInfoProvider. The name, the
 * version, the class list and a DynamicConfig (version, download URL, local path, module key and
 * module name) all come from JniLib1729765002 calls, each with its own number. Nothing is cached
 * in Java fields, so each getter makes a fresh call every time it is used.
 */
package com.ap.android.trunk.sdk.ad.platform.uttick;

import com.ap.android.trunk.sdk.ad.base.ADPlatformInfoProvider;
import com.ap.android.trunk.sdk.others.base.DynamicConfig;
import com.fort.andJni.JniLib1729765002;

public class SdkConfig extends ADPlatformInfoProvider {
    @Override
    public String getPlatformName() {
        return (String) JniLib1729765002.cL(this, 2210);
    }

    @Override
    public String getVersionName() {
        return (String) JniLib1729765002.cL(this, 2211);
    }

    @Override
    public Class<?>[] getClasses() {
        // The returned object is cast to Class[], so a result of any other type throws
        // ClassCastException here.
        return (Class[]) JniLib1729765002.cL(this, 2209);
    }

    @Override
    public DynamicConfig getDynamicConfig() {
        // Each call builds a new anonymous DynamicConfig, so two calls never return the same
        // instance.
        return new DynamicConfig() {
            @Override
            public final int getVersion() {
                return JniLib1729765002.cI(this, 2205);
            }

            @Override
            public final String getDownloadUrl() {
                return (String) JniLib1729765002.cL(this, 2206);
            }

            @Override
            public final String getLocalPath() {
                return (String) JniLib1729765002.cL(this, 2207);
            }

            @Override
            public final String getModuleKey() {
                return (String) JniLib1729765002.cL(this, 2208);
            }

            @Override
            public final String getModuleName() {
                return (String) JniLib1729765002.cL(this, 2204);
            }
        };
    }
}
