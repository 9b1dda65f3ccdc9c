package com.didi.common.map.model;

/** Something drawn on the map (a marker, a circle), by name, at a position. */
public class MapFeature {
    public String name;
    public LatLng position;
    public double radius;
    public boolean visible = true;

    public MapFeature(String name, LatLng position) {
        this.name = name;
        this.position = position;
    }
}
