/*
 * Listener that reports whether it is ready and receives track-state changes.
 */
package com.didi.map.sdk.sharetrack.hundredtwentyzbpvfm;

import com.didi.map.sdk.sharetrack.entity.TrackState;

public interface StateListener {

    boolean isReady();

    void onStateChanged(TrackState state);

}
