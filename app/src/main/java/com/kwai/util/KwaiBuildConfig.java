/*
 * Build constants for the com.kwai.kwaiutil package: a release build with debug off, no flavor,
 * and version 1 named "1.0".
 */
package com.kwai.util;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class KwaiBuildConfig {
  public static final String applicationId = "com.kwai.kwaiutil";
  public static final String buildType = "release";
  public static final String flavor = "";
  public static final int versionCode = 1;
  public static final String versionName = "1.0";
  // Alias for applicationId.
  @Deprecated
  public static final String libraryPackageName = "com.kwai.kwaiutil";
  public static final boolean debug = false;
}
