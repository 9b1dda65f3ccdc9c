/*
 * Plain stand-in for the map renderer's (com.didi.map.outer) marker: its options, whether it shows, and its click
 * listener; performClick() is the tap the renderer would hand on.
 */
package com.didi.map.outer.model;

import com.didi.map.outer.map.DidiMap;

public class Marker {
    public final MarkerOptions options;
    private DidiMap.OnMarkerClickListener listener;
    private boolean visible;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public void setOnClickListener(DidiMap.OnMarkerClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        visible = true;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean performClick() {
        return listener != null && options.enabled && listener.onMarkerClick(this);
    }
}
