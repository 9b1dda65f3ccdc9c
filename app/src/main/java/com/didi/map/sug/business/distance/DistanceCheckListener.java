package com.didi.map.sug.business.distance;

/** Told whether the place checked may be chosen. */
public interface DistanceCheckListener {
    void setEnabled(boolean enabled);
}
