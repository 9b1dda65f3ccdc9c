/*
 * Fixed build and naming values for this API package; all are compile-time constants, so classes
 * that use them compile the values in.
 */
package com.didi.sdk.foundation.apollo.api;

/**
 * 构建配置常量
 */
public final class ApiConstants {

    /**
     * 版本名称常量
     */
    public static final String VERSION_NAME = "1.0";

    /**
     * 版本号
     */
    public static final int VERSION_CODE = 1;

    /**
     * 构建类型名称
     */
    public static final String RELEASE = "release";

    /**
     * 包名
     */
    public static final String PACKAGE_NAME = "com.didi.sdk.foundation.apollo.api";

    /**
     * KF前缀
     */
    public static final String KF_PREFIX = "kf";

    /**
     * KF名称
     */
    public static final String KF_NAME = KF_PREFIX;

    public static final String ARM_ALL = "armAll";

    /**
     * This resolves to "kfArmAll", while KF_NAME holds the same value as KF_PREFIX, "kf".
     */
    public static final String KF_ARM_ALL = KF_PREFIX + "ArmAll";

    /**
     * HH名称
     */
    public static final String HH_NAME = "hh";

    /**
     * Debug开关
     */
    public static final boolean DEBUG_ENABLED = false;

}
