/*
 * Fixed build metadata for the permission API module: a non-debug release build, version 1
 * ("1.0"), and its product, flavor and channel names.
 */
package com.didi.sdk.foundation.permission.api;

/**
 * Constants for permission api module
 *
 */
public final class PermissionApiConstants {
  
  /**
   * Compile-time constants are inlined into the classes that use them, so changing a value means
   * recompiling those classes.
   */
  public static final boolean debug = false;
  public static final int version_code = 1;
  public static final String build_type = "release";
  public static final String version_name = "1.0";
  public static final String package_name = "com.didi.sdk.foundation.permission.api";
  public static final String product = "kf";
  public static final String product_code = "kf";
  public static final String product_arm_all = "kfArmAll";
  public static final String channel = "hh";
  public static final String arm_all = "armAll";
  
}
