/*
 * Plain stand-in for the GreatWall flow engine: its tracking events, through the app's tracker.
 */
package com.didi.greatwall.frame.report;

import com.didi.sdk.business.api.OmegaTracker;

import java.util.Map;

public final class ReportManager {
    private static final ReportManager INSTANCE = new ReportManager();

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public void report(String eventId, Map<String, ?> params) {
        OmegaTracker.getInstance().trackEvent("greatwall_" + eventId, params);
    }
}
