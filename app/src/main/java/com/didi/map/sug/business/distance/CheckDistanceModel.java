package com.didi.map.sug.business.distance;

import android.content.Context;

import com.didi.map.sug.business.data.POI;

/** Checks whether the driver is near enough to a place picked on the search screen. */
public interface CheckDistanceModel {
    void checkDistance(Context context, POI poi, DistanceCheckListener listener);
}
