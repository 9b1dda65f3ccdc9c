package com.didiglobal.rabbit.util;

import java.util.concurrent.atomic.AtomicInteger;

/** Request ids: the process's seed, the time and a sequence number, in hex. */
public final class RidGenerator {
    private static final AtomicInteger SEQUENCE = new AtomicInteger();

    private RidGenerator() {
    }

    public static String generate(String seed) {
        return seed + Long.toHexString(System.currentTimeMillis())
                + String.format("%04x", SEQUENCE.incrementAndGet() & 0xffff);
    }
}
