package com.alsatro.sdk.common;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.alsatro.sdk.ads";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2.3.14";
}
