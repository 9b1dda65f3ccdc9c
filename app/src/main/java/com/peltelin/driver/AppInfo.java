/*
 * Build-time constants for a release build: the package id, build type, debug flag, version name
 * and version code.
 */
package com.peltelin.driver;

public final class AppInfo {

    public static final boolean debug = false;

    public static final String applicationId = "com.peltelin.driver";

    public static final String buildType = "release";

    public static final String versionName = "1.22.16";

    public static final int versionCode = 367;
}
