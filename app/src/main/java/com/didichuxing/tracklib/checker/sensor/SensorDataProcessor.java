package com.didichuxing.tracklib.checker.sensor;

import com.lorsavia.dss.bean.GpsData;

/**
 * 传感器数据处理：GPS 数据交给 DSS 的处理器（未设置时不处理）
 */
public class SensorDataProcessor {

    public static GpsHandler gpsHandler;

    public interface GpsHandler {
        void onGpsData(GpsData gps);
    }
}
