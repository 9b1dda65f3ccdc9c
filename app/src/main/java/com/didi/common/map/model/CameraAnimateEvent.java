package com.didi.common.map.model;

/** A camera move to a target and zoom level over a duration (ms). */
public class CameraAnimateEvent {
    public final LatLng target;
    public final float zoom;
    public final long duration;

    public CameraAnimateEvent(LatLng target, float zoom, long duration) {
        this.target = target;
        this.zoom = zoom;
        this.duration = duration;
    }
}
