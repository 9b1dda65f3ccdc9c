package com.didi.sdk.business.core.broadorder;

import com.didi.sdk.business.api.ConfigManager;
import com.didi.sdk.business.api.KvStore;

/**
 * Records the time of the last successful order strive in a local store.
 */
class StriveRecord {

    private final KvStore.Store store = ConfigManager.getInstance()
            .getStore("hh_broadorder_BroadOrderConfig");
    private static final String LAST_STRIVE_TIME_KEY = "last_strive_order_success_time";

    private long lastStriveTime = -1;

    void recordStriveSuccess() {
        long now = System.currentTimeMillis();
        lastStriveTime = now;
        store.put(LAST_STRIVE_TIME_KEY, now);
    }

    long getLastStriveTime() {
        if (lastStriveTime < 0) {
            lastStriveTime = store.get(LAST_STRIVE_TIME_KEY, 0L);
        }
        return lastStriveTime;
    }

}
