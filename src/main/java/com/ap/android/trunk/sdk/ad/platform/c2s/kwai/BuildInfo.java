/*
 * Build constants for this module: its package id, a release build type, an empty flavor and
 * version name, version code -1, and a false flag named APPLICATION_ID_DEBUG.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.kwai;

import com.fort.andJni.JniLib1729765002;

public final class BuildInfo {

  public static final String APPLICATION_ID = "com.ap.android.trunk.sdk.ad.platform.c2s.kwai";
  @Deprecated
  public static final String APPLICATION_ID_DEPRECATED = "com.ap.android.trunk.sdk.ad.platform.c2s.kwai";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  public static final boolean APPLICATION_ID_DEBUG = false;

  public BuildInfo() {
    JniLib1729765002.cV(this, 1551);
  }
}
