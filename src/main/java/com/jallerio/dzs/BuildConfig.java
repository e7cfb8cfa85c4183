package com.jallerio.dzs;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jallerio.dzs";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "0.15.4";
  public static final int VERSION_CODE = 208;
}
