package com.didi.common.map.model;

/** A marker the map shows: its feature and its icon. */
public class MarkerHandle {
    public final MapFeature feature;
    public BitmapDescriptor icon;

    public MarkerHandle(MapFeature feature) {
        this.feature = feature;
    }
}
