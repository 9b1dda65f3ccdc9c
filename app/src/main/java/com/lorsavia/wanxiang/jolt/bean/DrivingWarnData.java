package com.lorsavia.wanxiang.jolt.bean;

/**
 * 预警区域：中心点的 geohash 和预警类型
 */
public class DrivingWarnData {
    private String geo;
    private int type;

    public DrivingWarnData(String geo, int type) {
        this.geo = geo;
        this.type = type;
    }

    public String getGeo() {
        return geo;
    }

    public int getType() {
        return type;
    }
}
