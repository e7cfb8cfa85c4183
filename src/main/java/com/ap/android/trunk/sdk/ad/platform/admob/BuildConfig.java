package com.ap.android.trunk.sdk.ad.platform.admob;

import com.fort.andJni.JniLib1729765002;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.ap.android.trunk.sdk.ad.platform.admob";
    @Deprecated
    public static final String LIBRARY_PACKAGE_NAME = "com.ap.android.trunk.sdk.ad.platform.admob";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "";

    public BuildConfig() {
        JniLib1729765002.cV(this, 995);
    }
}
