package com.didi.common.map.model;

/** Where the camera looks: its target, zoom level, tilt and bearing. */
public class CameraState {
    public final LatLng target;
    public final double zoom;
    public final float tilt;
    public final float bearing;

    public CameraState(LatLng target, double zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
