/*
 * Replacement for the HTTP DNS library (com.didiglobal.lolly), over InetAddress and OkHttp: answers a host from
 * the batch lookup the app gives it (kept for its TTL), else throws, so that the caller falls back to the system.
 */
package com.didiglobal.lolly;

import android.os.SystemClock;

import com.didiglobal.lolly.config.DnsOptions;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The batch lookup answers {"list":[{"host":..,"ips":[..],"ttl":seconds}]}; a host is asked together with the
 * preferred hosts. A host whose request failed is, when the config allows downgrading, resolved by the system.
 */
public final class DnsResolver {
    private static final DnsResolver INSTANCE = new DnsResolver();
    private static final long WAIT_SECONDS = 5;

    private final Map<String, Answer> answers = new ConcurrentHashMap<>();
    private final Set<String> downgraded = ConcurrentHashMap.newKeySet();

    public static DnsResolver getInstance() {
        return INSTANCE;
    }

    public List<InetAddress> lookup(String host) throws UnknownHostException {
        DnsOptions options = DnsManager.getInstance().options;
        if (options == null || !options.config.isEnabled()) {
            throw new UnknownHostException("HTTP DNS is off: " + host);
        }
        if (downgraded.contains(host)) {
            answers.remove(host);
            return new ArrayList<>(List.of(InetAddress.getAllByName(host)));
        }
        Answer answer = answers.get(host);
        if (answer == null || answer.expires < SystemClock.elapsedRealtime()) {
            query(options, host);
            answer = answers.get(host);
        }
        if (answer == null) {
            throw new UnknownHostException("no HTTP DNS answer for " + host);
        }
        return answer.addresses;
    }

    /** Whether the host's addresses now come from HTTP DNS. */
    public boolean isFromHttpDns(String host) {
        return answers.containsKey(host) && !downgraded.contains(host);
    }

    /** Drops the host's answer; with downgrading allowed, the host is resolved by the system from now on. */
    public void onRequestFailed(String host, IOException e) {
        answers.remove(host);
        DnsOptions options = DnsManager.getInstance().options;
        if (options != null && options.config.isDowngrade()) {
            downgraded.add(host);
        }
    }

    void clear() {
        answers.clear();
        downgraded.clear();
    }

    private void query(DnsOptions options, String host) {
        List<String> hosts = new ArrayList<>();
        hosts.add(host);
        for (String preferred : options.config.getPreferredHosts()) {
            if (!hosts.contains(preferred)) {
                hosts.add(preferred);
            }
        }
        CountDownLatch done = new CountDownLatch(1);
        options.batchQuery.query(hosts, body -> {
            try {
                read(options, body);
            } finally {
                done.countDown();
            }
        });
        try {
            done.await(WAIT_SECONDS, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void read(DnsOptions options, String body) {
        try {
            for (JsonElement item : JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("list")) {
                JsonObject entry = item.getAsJsonObject();
                List<InetAddress> addresses = new ArrayList<>();
                for (JsonElement ip : entry.getAsJsonArray("ips")) {
                    addresses.add(InetAddress.getByName(ip.getAsString()));
                }
                long ttl = Math.max(entry.has("ttl") ? entry.get("ttl").getAsLong() : 0, options.config.getMinTtl());
                if (!addresses.isEmpty()) {
                    answers.put(entry.get("host").getAsString(),
                            new Answer(addresses, SystemClock.elapsedRealtime() + ttl * 1000));
                }
            }
        } catch (RuntimeException | UnknownHostException e) {
            // no usable answer: the hosts stay unresolved here
        }
    }

    private static final class Answer {
        final List<InetAddress> addresses;
        final long expires;

        Answer(List<InetAddress> addresses, long expires) {
            this.addresses = addresses;
            this.expires = expires;
        }
    }
}
