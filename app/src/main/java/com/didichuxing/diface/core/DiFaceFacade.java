package com.didichuxing.diface.core;

import android.content.Context;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.OmegaTracker;

import java.util.Map;

/** The face SDK's context and its tracking events (event ids of the face SDK), through the app's tracker. */
public final class DiFaceFacade {
    private static final DiFaceFacade INSTANCE = new DiFaceFacade();

    public static DiFaceFacade getInstance() {
        return INSTANCE;
    }

    public Context getAppContext() {
        return ContextProviderService.getInstance().getAppContext();
    }

    public void report(String eventId, Map<String, Object> params) {
        OmegaTracker.getInstance().trackEvent("diface_" + eventId, params);
    }

    public void reportEvent(String eventId) {
        OmegaTracker.getInstance().trackEvent("diface_" + eventId);
    }
}
