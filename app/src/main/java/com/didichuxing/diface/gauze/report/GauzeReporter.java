package com.didichuxing.diface.gauze.report;

import com.didi.sdk.business.api.OmegaTracker;

import java.util.Map;

/** The mask check's tracking events, through the app's tracker. */
public final class GauzeReporter {
    private static final GauzeReporter INSTANCE = new GauzeReporter();

    public static GauzeReporter getInstance() {
        return INSTANCE;
    }

    public void report(String eventId, Map<String, Object> params) {
        OmegaTracker.getInstance().trackEvent("gauze_" + eventId, params);
    }
}
