/*
 * Compile-time build constants for the adapter library; every field is static final, and only
 * construction goes through JniLib1729765002.cV.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.facebook;

import com.fort.andJni.JniLib1729765002;

/**
 * Build constants of this adapter module.
 */
public final class BuildInfo {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.ap.android.trunk.sdk.ad.platform.c2s.fb";
    /**
     * Holds the same string as LIBRARY_PACKAGE_NAME.
     */
    @Deprecated
    public static final String APPLICATION_ID = "com.ap.android.trunk.sdk.ad.platform.c2s.fb";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "";

    public BuildInfo() {
        JniLib1729765002.cV(this, 1407);
    }
}
