/*
 * Holds compile-time smart-call constants: schema version, channel and product codes, build type,
 * version and package name, with debugMode fixed at false. It is a separate class from the
 * config.SmartCallConfig used as the callback type.
 */
package com.didi.sdk.business.core.smartcall.api;

public final class SmartCallConfig {

    public static final int schemaVersion = 1;

    public static final String ARM_ALL = "armAll";

    public static final String CHANNEL_KF = "kf";

    public static final String CHANNEL_KF_ARM_ALL = "kfArmAll";

    public static final String BUILD_TYPE = "release";

    public static final String PRODUCT_KF = "kf";

    public static final String PRODUCT_HH = "hh";

    public static final boolean debugMode = false;

    public static final String VERSION = "1.0";

    public static final String PACKAGE_NAME = "com.didi.sdk.business.core.smartcall.api";
}
