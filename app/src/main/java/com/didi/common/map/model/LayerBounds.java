package com.didi.common.map.model;

/** The area a layer shows its data in. */
public class LayerBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LayerBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public boolean contains(LatLng point) {
        return point.latitude >= southwest.latitude && point.latitude <= northeast.latitude
                && point.longitude >= southwest.longitude && point.longitude <= northeast.longitude;
    }
}
