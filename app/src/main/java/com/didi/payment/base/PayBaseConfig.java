/*
 * Compile-time constants describing this package's build: release build type and channel,
 * debugging off, version code 1 named "1.0", and no flavor.
 */
package com.didi.payment.base;

public final class PayBaseConfig {

    public static final String BUILD_TYPE = "release";
    public static final String CHANNEL ="release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE =1;
    public static final String VERSION_NAME = "1.0";
    public static final String LIBRARY_PACKAGE_NAME ="com.didi.payment.base";

    public static final boolean DEBUG = false;
}
