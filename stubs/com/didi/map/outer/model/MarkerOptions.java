/*
 * Plain stand-in for the map renderer's (com.didi.map.outer) marker options: what a marker shows and where.
 */
package com.didi.map.outer.model;

public class MarkerOptions {
    public final LatLng position;
    public boolean enabled = true;
    public BitmapDescriptor icon;
    public float zIndex;
    public boolean draggable;
    public float anchorU = 0.5f;
    public float anchorV = 1f;

    public MarkerOptions(LatLng position) {
        this.position = position;
    }

    public MarkerOptions enabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }
}
