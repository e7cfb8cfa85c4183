package com.ap.android.trunk.sdk.core;

import com.fort.andJni.JniLib1729765002;

public final class BuildConfig {
    @Deprecated
    public static final String APPLICATION_ID = "com.ap.android.trunk.sdk.core";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final String LIBRARY_PACKAGE_NAME = "com.ap.android.trunk.sdk.core";
    public static final String VERSION_NAME = "1.0.0";
    public static final int VERSION_CODE = 1;

    public BuildConfig() {
        // Constructor body runs in native code.
        JniLib1729765002.cV(this, 2637);
    }
}
