/*
 * Receives three updated coordinates, named state, from and end.
 */
package com.didi.map.sdk.sharetrack.hundredtwentyzbpvfm;

import com.didi.common.map.model.LatLng;

public interface PointsCallback {
    void onPointsUpdated(LatLng state, LatLng from, LatLng end);
}
