package com.didi.map.sug;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.didi.map.sug";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.72.030.7";
  public static final String LIBRARY_PACKAGE_NAME = "com.didi.map.sug";
  public static final boolean ENABLE_TRACE = false;
}
