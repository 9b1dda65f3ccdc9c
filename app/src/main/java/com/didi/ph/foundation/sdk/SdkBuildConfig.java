package com.didi.ph.foundation.sdk;

/**
 * Constants for this library's build: release type, empty flavor, version name 1.0, version code
 * 1, debug off.
 */
public final class SdkBuildConfig {
  public static final String APPLICATION_ID = "com.didi.ph.foundation.sdk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final boolean DEBUG = false;
}
