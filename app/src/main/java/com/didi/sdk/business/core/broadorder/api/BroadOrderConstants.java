/*
 * Fixed build metadata for this package: version name and code, package name, flavor parts, build
 * type and a debug flag that is false, all compile-time constants.
 */
package com.didi.sdk.business.core.broadorder.api;

public final class BroadOrderConstants {
    public static final String VERSION_NAME = "1.0";
    public static final int VERSION_CODE = 1;
    public static final String PACKAGE_NAME = "com.didi.sdk.business.core.broadorder.api";
    public static final String FLAVOR_BRAND = "kf";
    public static final String FLAVOR = "kfArmAll";
    public static final String FLAVOR_ABI = "armAll";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR_PRODUCT = "kf";
    public static final String FLAVOR_CHANNEL = "hh";
    public static final boolean DEBUG = false;
}
