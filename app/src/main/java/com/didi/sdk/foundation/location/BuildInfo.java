package com.didi.sdk.foundation.location;

import androidx.annotation.Keep;

/**
 * 构建信息.
 * <p>
 * <ul>
 * <li>{@link #PRODUCT} 产品.</li>
 * <li>{@link #BUILD_TYPE} 构建类型.</li>
 * <li>{@link #FLAVOR} 版本.</li>
 * <li>{@link #DEBUG} 是否是调试版.</li>
 * <li>{@link #TEAM} 团队.</li>
 * <li>{@link #VERSION_NAME} 版本名称.</li>
 * <li>{@link #VERSION_CODE} 版本号.</li>
 * </ul>
 * </p>
 */
@Keep
public final class BuildInfo {

    public final static String ARM_ALL = "armAll";
    public final static String FLAVOR_ARM_ALL = "kfArmAll";

    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String PRODUCT = "kf";
    public static final String TEAM = "hh";
    public static final String FLAVOR = "kf";
    public static final String PACKAGE_NAME = "com.didi.sdk.foundation.location";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
