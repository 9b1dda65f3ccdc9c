/*
 * Compile-time constants describing this build: a debug switch, name prefix, module and package
 * names, version name and code, flavor, channel and build type.
 */
package com.kf.sdk.resources;

/**
 * 构建配置常量.
 */
public final class SdkConfig {

    public static final boolean debugEnabled = false;

    public static final String NAME_PREFIX = "kf";

    public static final String MODULE_NAME = "kf";

    public static final String PACKAGE_NAME = "com.kf.sdk.resources";

    public static final String VERSION_NAME = "1.0";

    public static final String FLAVOR = "armAll";

    public static final String FLAVOR_NAME = "kfArmAll";

    public static final String CHANNEL = "hh";

    public static final String BUILD_TYPE = "release";

    public static final int versionCode = 1;
}
