package com.lorsavia.dss.bean;

/**
 * DSS 的 GPS 数据：精度、方向、速度（m/s）、时间戳（ms）
 */
public class GpsData {
    public float accuracy;
    public float bearing;
    public float speed;
    public long timestamp;
}
