package com.didi.safety.god.http;

import com.didi.sdk.business.api.OmegaTracker;

import java.util.Map;

/** The safety SDK's tracking: each event under its "eventid", through the app's tracker. */
public final class TrackHelper {
    private TrackHelper() {
    }

    public static void track(Map<String, Object> params) {
        OmegaTracker.getInstance().trackEvent(String.valueOf(params.get("eventid")), params);
    }
}
