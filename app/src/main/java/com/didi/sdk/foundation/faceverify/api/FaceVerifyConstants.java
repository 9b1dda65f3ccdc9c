/*
 * Constant version, package, channel and source identifiers for the face-verify API; debug output
 * is off.
 */
package com.didi.sdk.foundation.faceverify.api;

public final class FaceVerifyConstants {
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final String PACKAGE_NAME = "com.didi.sdk.foundation.faceverify.api";
    public static final String KF_CHANNEL = "kf";
    public static final String RELEASE_CHANNEL = "release";
    public static final String ARM_ALL = "armAll";
    /**
     * Evaluates to "kfArmAll".
     */
    public static final String KF_ARM_ALL = KF_CHANNEL + "ArmAll";
    public static final String KF_SOURCE = KF_CHANNEL;
    public static final String HH_SOURCE = "hh";
    public static final boolean DEBUG_ENABLED = false;
}
