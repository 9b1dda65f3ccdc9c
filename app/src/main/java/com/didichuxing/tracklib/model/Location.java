package com.didichuxing.tracklib.model;

/**
 * 定位点：经纬度、速度（m/s）、方向、精度和时间戳（ms）
 */
public class Location implements TimedModel {
    private final double latitude;
    private final double longitude;
    private final float speed;
    private final float bearing;
    private final float accuracy;
    private final long timeStamp;

    public Location(double latitude, double longitude, float speed, float bearing, float accuracy, long timeStamp) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.speed = speed;
        this.bearing = bearing;
        this.accuracy = accuracy;
        this.timeStamp = timeStamp;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getMSSpeed() {
        return speed;
    }

    public float getBearing() {
        return bearing;
    }

    public float getAccuracy() {
        return accuracy;
    }

    @Override
    public long getTimeStamp() {
        return timeStamp;
    }
}
