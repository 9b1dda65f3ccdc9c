package com.didiglobal.rabbit.stat;

import java.net.InetAddress;

import okhttp3.Interceptor;

/** A call's DNS record and whether it has already been retried with the system DNS. */
public final class StatTag {
    volatile DnsStat dnsStat;
    private volatile boolean downgraded;

    /** The call's tag, its DNS record made now if no network interceptor has made it yet. */
    public static StatTag from(Interceptor.Chain chain) {
        StatTag tag = StatContext.get(chain).tag;
        if (tag.dnsStat == null) {
            DnsTracker.record(chain.call(), chain.connection(), chain.request().url().host());
        }
        return tag;
    }

    public DnsStat getDnsStat() {
        return dnsStat;
    }

    /** A call retried once (downgraded) is not retried again. */
    public boolean isSkipRetry() {
        return downgraded;
    }

    public void setDowngraded(boolean downgraded) {
        this.downgraded = downgraded;
    }

    public static final class DnsStat {
        public final String host;
        public final InetAddress address;
        private final boolean fromHttpDns;

        DnsStat(String host, InetAddress address, boolean fromHttpDns) {
            this.host = host;
            this.address = address;
            this.fromHttpDns = fromHttpDns;
        }

        public boolean isFromHttpDns() {
            return fromHttpDns;
        }
    }
}
