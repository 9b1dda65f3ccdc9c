package com.didi.sdk.business.api;

import android.app.Activity;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.Collections;
import java.util.Map;
import java.util.Random;

/** The SDK's tracking, over the Omega library. */
public final class OmegaTracker {
    private static final OmegaTracker INSTANCE = new OmegaTracker();
    private final Random random = new Random();

    private OmegaTracker() {
    }

    public static OmegaTracker getInstance() {
        return INSTANCE;
    }

    /** Sets up the tracking: every event then carries the app's parameters and the hosts it goes to. */
    public void init(OmegaConfig config) {
        OmegaSDK.putGlobalAttr("omega_host", config.omegaHost);
        OmegaSDK.putGlobalAttr("mas_host", config.masHost);
        if (config.paramsProvider != null) {
            OmegaSDK.putGlobalAttr("package_name", config.paramsProvider.getPackageName());
            OmegaSDK.putGlobalAttr("virtual_package_name", config.paramsProvider.getVirtualPackageName());
            OmegaSDK.putGlobalAttr("company_id", config.paramsProvider.getCompanyId());
            OmegaSDK.putGlobalAttr("extra_info", config.paramsProvider.getExtraInfo());
        }
    }

    public void trackEvent(String eventId) {
        OmegaSDK.trackEvent(eventId);
    }

    public void trackEvent(String eventId, Map<String, ?> params) {
        OmegaSDK.trackEvent(eventId, params);
    }

    public void track(String eventId) {
        trackEvent(eventId);
    }

    public void track(String eventId, Map<String, ?> params) {
        trackEvent(eventId, params);
    }

    /** A page view of the activity. */
    public void trackActivity(Activity activity) {
        OmegaSDK.trackEvent("pageview", Collections.singletonMap("page", activity.getClass().getName()));
    }

    public void trackError(String tag, Throwable error) {
        OmegaSDK.trackError(tag, error);
    }

    /** Tracks the event with the given probability (1 = always). */
    public void trackSampleEvent(String eventId, Map<String, ?> params, float sampleRate) {
        if (random.nextFloat() < sampleRate) {
            OmegaSDK.trackEvent(eventId, params);
        }
    }
}
