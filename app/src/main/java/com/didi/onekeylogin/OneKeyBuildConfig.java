/*
 * Fixed build constants for the onekeylogin library: a release build with debug off, version 1.0
 * with code 1, and an empty default suffix.
 */
package com.didi.onekeylogin;

public final class OneKeyBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.didi.onekeylogin";
  public static final String BUILD_TYPE = "release";
  public static final String DEFAULT_SUFFIX = "";
  public static final String VERSION_NAME = "1.0";
  public static final int VERSION_CODE = 1;
  @Deprecated
  public static final String LIBRARY_PACKAGE_NAME = "com.didi.onekeylogin";
}
