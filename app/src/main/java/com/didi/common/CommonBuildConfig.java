/*
 * Holds fixed build flags: debug off, release build type, and the application id.
 */
package com.didi.common;

public final class CommonBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.didi.common";
    public static final String BUILD_TYPE = "release";
}
