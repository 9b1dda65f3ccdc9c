/*
 * Fixed build-metadata constants for the upgrade API library: flavor, channel, version and build
 * type, with DEBUG off for this release build. FLAVOR_FULL joins FLAVOR with a capitalised
 * FLAVOR_ARM.
 */
package com.didi.sdk.business.upgrade.api;

public final class UpgradeApiConfig {
  public static final String FLAVOR = "kf";
  public static final int VERSION_CODE = 1;
  public static final String FLAVOR_FULL = "kfArmAll";
  public static final String FLAVOR_ARM = "armAll";
  public static final String BUILD_TYPE = "release";
  public static final String CHANNEL = "kf";
  public static final String SUB_CHANNEL = "hh";
  public static final String VERSION_NAME = "1.0";
  public static final String LIBRARY_PACKAGE_NAME = "com.didi.sdk.business.upgrade.api";
  public static final boolean DEBUG = false;
}
