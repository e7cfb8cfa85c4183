package com.ap.android.trunk.sdk.ad.platform.unity;

import com.fort.andJni.JniLib1729765002;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
    @Deprecated
    public static final String LIBRARY_PACKAGE_NAME = "com.ap.android.trunk.sdk.ad.platform.unity";
    public static final String PACKAGE_NAME = "com.ap.android.trunk.sdk.ad.platform.unity";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "";
    public static final boolean DEBUG_MODE = false;

    public BuildConfig() {
        JniLib1729765002.cV(this, 2180);
    }
}
