package com.ap.android.trunk.sdk.ad.platform.dsp;

import com.fort.andJni.JniLib1729765002;

public final class BuildConfig {
    @Deprecated
    public static final String APPLICATION_ID = "com.ap.android.trunk.sdk.ad.platform.dsp";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final String LIBRARY_PACKAGE_NAME = "com.ap.android.trunk.sdk.ad.platform.dsp";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";

    public BuildConfig() {
        JniLib1729765002.cV(this, 1757);
    }
}
