package com.didi.map.sdk.sharetrack.callback;

/** The distance (m) between the driver and a place, or the failure to get it. */
public interface CheckDistanceCallback {
    void checkDistance(int distance);

    void onFailure();
}
