/*
 * Compile-time constants for this build: debug off, release build type, version code 1 and name
 * 1.0.0, an empty-string value, and the intent extra key for the Android ID.
 */
package com.ap.android.trunk.sdk.others.config;

import com.fort.andJni.JniLib1729765002;

public final class AppConfig {
    public static final boolean DEBUG = false;
    public static final String EXTRA_ANDROID_ID = "com.ap.android.trunk.sdk.core.extra.androidid";
    /**
     * Holds the same string as EXTRA_ANDROID_ID, so either constant names the same extra.
     */
    @Deprecated
    public static final String EXTRA_ANDROID_ID_DEPRECATED = "com.ap.android.trunk.sdk.core.extra.androidid";
    public static final String BUILD_TYPE = "release";
    public static final String EMPTY_VALUE = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.0";

    public AppConfig() {
        JniLib1729765002.cV(this, 4745);
    }
}
