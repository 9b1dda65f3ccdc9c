/*
 * Replacement for the HTTP DNS library (com.didiglobal.lolly), over InetAddress and OkHttp: answers a host from
 * the batch lookup the app gives it (kept for its TTL), else throws, so that the caller falls back to the system.
 */
package com.didiglobal.lolly.config;

import java.util.Map;

public final class Statistics {
    private Statistics() {
    }

    public interface Tracker {
        void trackEvent(String key, String label, Map<String, Object> attrs);
    }
}
