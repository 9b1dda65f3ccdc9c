/*
 * Pairs a GeoPoint with a text label and a timestamp, all set only in the constructor and exposed
 * through getters without setters.
 */
package com.didi.map.core.hundredtwentyydejbexd;

import com.didi.map.core.point.GeoPoint;

public class LabeledGeoPoint {
    private String label;
    private GeoPoint point;
    private long timestamp; // 时间戳

    public LabeledGeoPoint(long timestamp, String label, GeoPoint point) {
        this.timestamp = timestamp;
        this.point = point;
        this.label = label;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public GeoPoint getPoint() {
        return point;
    }

    public String getLabel() {
        return label;
    }

}
