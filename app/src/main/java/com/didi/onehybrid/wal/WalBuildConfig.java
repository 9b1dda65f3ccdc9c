/*
 * Fixed build constants for the wal package: application id, release build type, debug disabled.
 */
package com.didi.onehybrid.wal;

public final class WalBuildConfig {
  public static final String APPLICATION_ID = "com.didi.onehybrid.wal";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
}
