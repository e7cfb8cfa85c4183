/*
 * Build constants for the apltick package, with DEBUG false and VERSION_CODE -1. Because they are
 * static final primitives and strings, they are inlined into callers when those callers compile.
 */
package com.ap.android.trunk.sdk.ad.platform.apltick;

import com.fort.andJni.JniLib1729765002;

public final class AplTickConstants {
    public static final String BUILD_TYPE = "release";
    public static final String BUILD_FLAVOR = "";
    public static final boolean DEBUG = false;
    public static final String PACKAGE = "com.ap.android.trunk.sdk.ad.platform.apltick";
    /**
     * Holds the same value as PACKAGE.
     */
    @Deprecated
    public static final String PACKAGE_NAME = "com.ap.android.trunk.sdk.ad.platform.apltick";
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "";

    public AplTickConstants() {
        JniLib1729765002.cV(this, 1250);
    }
}
