/*
 * Build constants for the com.map.gesture package: a release build with debug off, no flavor, and
 * version 1 named "1.0".
 */
package com.map.gesture;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class GestureBuildConfig {
  public static final boolean debug = false;
  public static final String applicationId = "com.map.gesture";
  public static final String buildType = "release";
  public static final String flavor = "";
  public static final int versionCode = 1;
  public static final String versionName = "1.0";
}
