/*
 * Builds 32-character hex trace ids from 16 bytes: an address or random prefix, the current
 * second, the process id and a shared counter.
 */
package com.sdk.poibase;

import java.net.InetAddress;
import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicInteger;

public class TraceIdGenerator {
    /**
     * Starts at a random value so separate runs rarely reuse counter values; getAndIncrement steps
     * it atomically and wraps past the int maximum.
     */
    private static final AtomicInteger counter = new AtomicInteger((new SecureRandom()).nextInt());

    private TraceIdGenerator() {
    }

    public static String generateId(InetAddress address) {
        byte[] bytes = new byte[16];
        byte[] b = null;
        if (address != null) {
            b = address.getAddress();
        } else {
            // Without an address, four random bytes fill the prefix.
            b = new byte[4];
            (new SecureRandom()).nextBytes(b);
        }
        System.arraycopy(b, 0, bytes, 0, b.length);
        // Seconds since the epoch, cut to 32 bits and stored big-endian in bytes 4 to 7.
        int timeSecond = (int) (System.currentTimeMillis() / 1000L & 4294967295L);
        bytes[4] = (byte) (timeSecond >> 24 & 255);
        bytes[5] = (byte) (timeSecond >> 16 & 255);
        bytes[6] = (byte) (timeSecond >> 8 & 255);
        bytes[7] = (byte) (timeSecond & 255);
        int pid = android.os.Process.myPid();
        // Big-endian like the time; e.g. pid 1234 is 0x000004D2, giving bytes 00 00 04 d2.
        bytes[8] = (byte) (pid >> 24 & 255);
        bytes[9] = (byte) (pid >> 16 & 255);
        bytes[10] = (byte) (pid >> 8 & 255);
        bytes[11] = (byte) (pid & 255);
        int c = counter.getAndIncrement();
        bytes[12] = (byte) (c >> 24 & 255);
        bytes[13] = (byte) (c >> 16 & 255);
        bytes[14] = (byte) (c >> 8 & 255);
        bytes[15] = (byte) (c & 255);
        return toHex(bytes);
    }

    private static String toHex(byte[] data) {
        int l = data.length;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < l; i++) {
            // Masking maps a negative byte into 0..255, so -1 prints as ff instead of a
            // sign-extended value.
            int d = data[i];
            builder.append(String.format("%02x", d & 255));
        }
        return builder.toString();
    }
}
