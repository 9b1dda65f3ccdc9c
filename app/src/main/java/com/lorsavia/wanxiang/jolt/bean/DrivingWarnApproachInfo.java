package com.lorsavia.wanxiang.jolt.bean;

/**
 * 预警区域与当前位置的距离（米）
 */
public class DrivingWarnApproachInfo {
    private DrivingWarnData drivingWarnData;
    private Double distance;

    public DrivingWarnData getDrivingWarnData() {
        return drivingWarnData;
    }

    public void setDrivingWarnData(DrivingWarnData drivingWarnData) {
        this.drivingWarnData = drivingWarnData;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    @Override
    public String toString() {
        return "{geo=" + (drivingWarnData == null ? null : drivingWarnData.getGeo()) + ", distance=" + distance + "}";
    }
}
