/*
 * Describes what the SDK needs from the host app: its context, names and base URL, the upgrade
 * type and minimum version, the online configuration URL, the current and latest bundle
 * configurations, and whether debug or preview mode is on.
 */
package com.didi.mait.sdk.strategy;

import android.content.Context;

import com.didi.mait.sdk.bean.BundleConfig;

public interface MaitEnvironment {
    /**
     * 应用上下文
     */
    Context getContext();

    /**
     * 配置接口的域名
     */
    String getBaseUrl();

    /**
     * 应用名
     */
    String getAppName();

    /**
     * 包名
     */
    String getPackageName();

    /**
     * 升级类型
     */
    int getUpgradeType();

    /**
     * 最小版本
     */
    int getMinVersion();

    /**
     * 在线配置的url
     */
    String getConfigUrl();

    /**
     * 当前使用的版本配置
     * */
    BundleConfig getCurrentConfig();

    /**
     * 最近的可用版本配置
     */
    BundleConfig getLatestConfig();

    /**
     * 是否是debug模式
     */
    boolean isDebug();

    /**
     * 是否是preview模式
     */
    boolean isPreview();
}
