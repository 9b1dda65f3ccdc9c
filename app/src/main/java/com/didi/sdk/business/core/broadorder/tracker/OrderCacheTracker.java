package com.didi.sdk.business.core.broadorder.tracker;

import com.didi.sdk.business.api.OmegaTracker;

import java.util.Collections;

/** Tracks an order the serving cache still held when the app came back (and was recovered). */
public final class OrderCacheTracker {
    private OrderCacheTracker() {
    }

    public static void trackOrderCacheTask(String oid) {
        OmegaTracker.getInstance().trackEvent("tech_hh_broadorder_order_cache_recover", Collections.singletonMap("oid", oid));
    }
}
