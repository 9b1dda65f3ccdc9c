/*
 * Replacement for the HTTP DNS library (com.didiglobal.lolly), over InetAddress and OkHttp: answers a host from
 * the batch lookup the app gives it (kept for its TTL), else throws, so that the caller falls back to the system.
 */
package com.didiglobal.lolly.config;

import com.didiglobal.lolly.DnsManager;

import java.util.List;

public final class BatchResolver {
    private BatchResolver() {
    }

    /** Asks the HTTP DNS server for the hosts; hands its answer to the callback. */
    public interface Query {
        void query(List<String> hosts, DnsManager.QueryCallback callback);
    }
}
