/*
 * Receives a list of track records once they are delivered.
 */
package com.didi.map.sdk.sharetrack.hundredtwentyzbpvfm;

import com.didi.map.sdk.sharetrack.entity.TrackInfo;

import java.util.List;

public interface TracksCallback {

    void onTracksReceived(List<TrackInfo> tracks);
}
