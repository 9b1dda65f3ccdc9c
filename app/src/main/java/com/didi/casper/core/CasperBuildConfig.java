/*
 * Holds fixed build flags: debug off, release build type, and the application id.
 */
package com.didi.casper.core;

/**
 * Fields from default config.
 */
public final class CasperBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.didi.casper.core";
  public static final String BUILD_TYPE = "release";
}
