/*
 * Alert tuning values shared through static fields; every field except geoHashPrecision can be
 * reassigned at runtime.
 */
package com.lorsavia.wanxiang.jolt.hundredtwentyydejbexd;

/**
 * approachMargin has no initializer, so it starts at 0.0; the alert interval works out to 600,000
 * ms.
 */
public class AlertConfig {
    /**
     * 自行车设置的禁停区边缘安全间隔，单位：米
     */
    public static double approachMargin;
    /**
     * 运营禁停区域中心点的距离，判定自行车已进入禁停区，单位：米
     */
    public static double distanceThreshold = 20;
    /**
     * 两次报警的间隔时间 10分钟
     */
    public static long triggerIntervalMillis = 10 * 60 * 1000;
    /**
     * 取单车 GPS 周边的禁停区， 使用geohash精度
     */
    public final static int geoHashPrecision = 8;
}
