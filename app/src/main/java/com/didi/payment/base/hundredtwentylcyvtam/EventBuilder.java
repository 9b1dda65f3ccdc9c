/*
 * Chained builder that gathers parameters for one event and sends them to OmegaSDK.trackEvent in
 * track(). Each put goes into one HashMap, so a later put overwrites an earlier value for the same
 * key.
 */
package com.didi.payment.base.hundredtwentylcyvtam;

import android.text.TextUtils;

import com.didi.payment.base.util.PayLogger;
import com.didichuxing.omega.sdk.common.OmegaConfig;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class EventBuilder {
    private String eventId;
    private Map<String, Object> params = new HashMap<>();

    /**
     * Protected, so instances come from same-package code such as TrackerImpl, or from subclasses.
     */
    protected EventBuilder(String eventId) {
        this.eventId = eventId;
    }

    public EventBuilder setPageName(String pageName) {
        return put("pmn", pageName);
    }

    public EventBuilder setSource(String source) {
        return put("se", source);
    }

    public EventBuilder put(String key, Object value) {
        // A null key or value is dropped silently instead of being stored.
        if (key != null && value != null) {
            params.put(key, value);
        }
        return this;
    }

    public EventBuilder put(String key, boolean value) {
        // Booleans are stored as 1 or 0; for example, put("paid", true) stores 1.
        params.put(key, value ? 1 : 0);
        return this;
    }

    public EventBuilder putAll(Map<String, Object> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    public void track() {
        // A null or empty id skips sending entirely.
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        // This only logs a note; the event is still passed to trackEvent.
        if (!OmegaConfig.IS_INIT) {
            PayLogger.log("PayBase", "PayTracker", "Omega not init.");
        }
        OmegaSDK.trackEvent(eventId, params);
    }
}
