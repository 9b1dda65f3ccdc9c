/*
 * Plain stand-in for the billing library's tracking helper (com.fin.pay): hands the event to the tracking.
 */
package com.fin.pay.pay.util;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.Map;

public final class OmegaUtils {
    private OmegaUtils() {
    }

    public static void trackEvent(String eventId, Map<String, ?> params) {
        OmegaSDK.trackEvent(eventId, params);
    }
}
