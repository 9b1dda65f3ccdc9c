/*
 * Contract for fetching POI details, given a Context and a switch the implementation can toggle.
 */
package com.didi.map.sug.business.hundredtwentyzbpvfm;

import android.content.Context;

import com.didi.map.sug.business.data.POI;

public interface PoiInfoFetcher {
    void fetchPoiInfo(Context context, POI request, EnableSwitch enableSwitch);
}
