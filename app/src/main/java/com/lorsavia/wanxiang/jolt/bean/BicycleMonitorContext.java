package com.lorsavia.wanxiang.jolt.bean;

import java.util.Map;

/**
 * 监控上下文：上次报警的区域、位置和时间，上次各区域的距离
 */
public class BicycleMonitorContext {
    private String lastAlertGeo;
    private Long lastTriggerTime;
    private String lastTriggerGeo;
    private int lastWarnType;
    private Map<String, Double> lastBumpDistances;
    private long timestamp;

    public String getLastAlertGeo() {
        return lastAlertGeo;
    }

    public void setLastAlertGeo(String lastAlertGeo) {
        this.lastAlertGeo = lastAlertGeo;
    }

    public Long getLastTriggerTime() {
        return lastTriggerTime;
    }

    public void setLastTriggerTime(Long lastTriggerTime) {
        this.lastTriggerTime = lastTriggerTime;
    }

    public String getLastTriggerGeo() {
        return lastTriggerGeo;
    }

    public void setLastTriggerGeo(String lastTriggerGeo) {
        this.lastTriggerGeo = lastTriggerGeo;
    }

    public int getLastWarnType() {
        return lastWarnType;
    }

    public void setLastWarnType(int lastWarnType) {
        this.lastWarnType = lastWarnType;
    }

    public Map<String, Double> getLastBumpDistances() {
        return lastBumpDistances;
    }

    public void setLastBumpDistances(Map<String, Double> lastBumpDistances) {
        this.lastBumpDistances = lastBumpDistances;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
