/*
 * Keeps the time of the last successful strive both in memory and in a key-value store, and reads
 * the store only on the first request.
 */
package com.didi.sdk.business.core.broadorder;

import com.didi.sdk.business.api.KVStorageService;
import com.didi.sdk.business.api.KVStorageServiceProvider;

/**
 * Records the time of the last successful order strive in a local store.
 */
class StriveRecord {

    private final KVStorageServiceProvider.Storage store = KVStorageService.getInstance()
            .getStorage("hh_broadorder_BroadOrderConfig");
    private static final String LAST_STRIVE_TIME_KEY = "last_strive_order_success_time";

    /**
     * -1 means not loaded yet; getLastStriveTime then reads the store, which gives 0 when nothing
     * was ever saved.
     */
    private long lastStriveTime = -1;

    void recordStriveSuccess() {
        long now = System.currentTimeMillis();
        lastStriveTime = now;
        store.putLong(LAST_STRIVE_TIME_KEY, now);
    }

    long getLastStriveTime() {
        if (lastStriveTime < 0) {
            lastStriveTime = store.getLong(LAST_STRIVE_TIME_KEY, 0L);
        }
        return lastStriveTime;
    }

}
