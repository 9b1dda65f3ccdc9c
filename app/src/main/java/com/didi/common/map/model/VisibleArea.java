package com.didi.common.map.model;

/** The corners of what the map shows. */
public class VisibleArea {
    public final LatLng southwest;
    public final LatLng northeast;

    public VisibleArea(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }
}
