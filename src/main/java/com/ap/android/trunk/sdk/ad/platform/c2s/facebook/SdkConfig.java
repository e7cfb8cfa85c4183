/*
 * Platform descriptor for this adapter: it supplies the platform name, version, module classes and
 * a DynamicConfig for a downloadable module. Its static prefixApped is applied to every reflected
 * class name in this package before lookup, so those names depend on it at class initialization.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.facebook;

import com.ap.android.trunk.sdk.ad.base.ADPlatformInfoProvider;
import com.ap.android.trunk.sdk.others.base.DynamicConfig;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

public class SdkConfig extends ADPlatformInfoProvider {
    /**
     * Computed once at class load; getPlatformName returns it without further work.
     */
    private static final String PLATFORM_NAME = StringHelper.bytesToString(new byte[] {}, new byte[] {});
    public static final String PKG_PREFIX = StringHelper.bytesToString(new byte[] {}, new byte[] {});

    @Override
    public String getPlatformName() { return PLATFORM_NAME; }
    @Override
    public String getVersionName() { return (String) JniLib1729765002.cL(this, 1399); }

    @Override
    public DynamicConfig getDynamicConfig() {
        // A new anonymous DynamicConfig is made on every call; only getLocalPath is answered in
        // Java, from FbConfigHelper.prefix, the rest from JniLib1729765002.
        return new DynamicConfig() {
            @Override
            public final String getDownloadUrl() { return (String) JniLib1729765002.cL(this, 1396); }
            @Override
            public final String getModuleName() { return (String) JniLib1729765002.cL(this, 1394); }
            @Override
            public final int getVersion() { return JniLib1729765002.cI(this, 1395); }
            @Override
            public final String getLocalPath() { return FbConfigHelper.prefix; }
            @Override
            public final String getModuleKey() { return (String) JniLib1729765002.cL(this, 1397); }
        };
    }

    /**
     * Static, so the native call receives the class name itself instead of an instance;
     * FbBannerAd, FbInterstitialAd and FbNativeAdHelper call it from their static initializers.
     */
    public static final String prefixApped(final String className) { return (String) JniLib1729765002.cL(className, 1400); }

    @Override
    public Class<?>[] getClasses() {
        // The cast throws ClassCastException if the native result is not a Class array.
        return (Class[]) JniLib1729765002.cL(this, 1398);
    }
}
