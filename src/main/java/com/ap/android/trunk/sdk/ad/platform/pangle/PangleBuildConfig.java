/*
 * Build constants for the Pangle adapter module: a release build with an empty flavor and DEBUG
 * false, version code -1 and an empty version name.
 */
package com.ap.android.trunk.sdk.ad.platform.pangle;

import com.fort.andJni.JniLib1729765002;

public final class PangleBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.ap.android.trunk.sdk.ad.platform.pangle";
    @Deprecated
    public static final String LIBRARY_PACKAGE_NAME = "com.ap.android.trunk.sdk.ad.platform.pangle";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "";

    /**
     * The class holds only static constants, so an instance carries no state of its own.
     */
    public PangleBuildConfig() {
      JniLib1729765002.cV(this, Integer.valueOf(1994));
    }
}
