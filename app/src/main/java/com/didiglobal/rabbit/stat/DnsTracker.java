package com.didiglobal.rabbit.stat;

import com.didiglobal.lolly.DnsResolver;

import okhttp3.Call;
import okhttp3.Connection;

/** Records how a call's host was resolved (by HTTP DNS or the system) and the address it connected to. */
public final class DnsTracker {
    private DnsTracker() {
    }

    public static void record(Call call, Connection connection, String host) {
        StatContext.of(call).tag.dnsStat = new StatTag.DnsStat(host,
                connection == null ? null : connection.socket().getInetAddress(),
                DnsResolver.getInstance().isFromHttpDns(host));
    }
}
