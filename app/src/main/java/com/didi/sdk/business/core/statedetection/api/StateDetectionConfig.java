/*
 * Compile-time constants for this module: a debug flag fixed to false, module, channel and arm
 * keys, version code and name, package name, build type and an app code.
 */
package com.didi.sdk.business.core.statedetection.api;

public final class StateDetectionConfig {

    public static final boolean DEBUG = false;

    public static final String KF_MODULE = "kf";

    public static final String ARM_ALL = "armAll";

    public static final String KF_ARM_ALL = "kfArmAll";

    public static final String KF_CHANNEL = "kf";

    public static final int VERSION_CODE = 1;

    public static final String VERSION_NAME = "1.0";

    public static final String PACKAGE_NAME = "com.didi.sdk.business.core.statedetection.api";

    public static final String BUILD_TYPE = "release";

    public static final String APP_CODE = "hh";

}
