/*
 * Replacement for the HTTP DNS library (com.didiglobal.lolly), over InetAddress and OkHttp: answers a host from
 * the batch lookup the app gives it (kept for its TTL), else throws, so that the caller falls back to the system.
 */
package com.didiglobal.lolly;

import android.content.Context;

import com.didiglobal.lolly.config.DnsOptions;

public final class DnsManager {
    private static final DnsManager INSTANCE = new DnsManager();
    volatile DnsOptions options;

    public static DnsManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, DnsOptions options) {
        this.options = options;
    }

    /** Stops HTTP DNS: lookups throw (the caller uses the system) and the answers kept are dropped. */
    public void destroy() {
        options = null;
        DnsResolver.getInstance().clear();
    }

    /** The body the batch lookup answered ("" when it failed). */
    public interface QueryCallback {
        void onResult(String body);
    }
}
