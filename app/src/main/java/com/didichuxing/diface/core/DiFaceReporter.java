package com.didichuxing.diface.core;

import com.didi.sdk.business.api.OmegaTracker;

import java.util.Map;

/** The face check's tracking events (event ids of the face SDK), through the app's tracker. */
public final class DiFaceReporter {
    private static final DiFaceReporter INSTANCE = new DiFaceReporter();

    public static DiFaceReporter getInstance() {
        return INSTANCE;
    }

    public void report(String eventId, Map<String, Object> params) {
        OmegaTracker.getInstance().trackEvent("diface_" + eventId, params);
    }
}
