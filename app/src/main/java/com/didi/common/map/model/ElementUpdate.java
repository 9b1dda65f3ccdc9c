package com.didi.common.map.model;

/** A change of the camera or of a feature: a new position and, unless NaN, a new zoom level. */
public class ElementUpdate {
    public final LatLng position;
    public final float zoom;

    public ElementUpdate(LatLng position, float zoom) {
        this.position = position;
        this.zoom = zoom;
    }
}
