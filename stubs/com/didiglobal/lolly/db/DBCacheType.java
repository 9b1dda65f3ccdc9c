/*
 * Replacement for the HTTP DNS library (com.didiglobal.lolly), over InetAddress and OkHttp: answers a host from
 * the batch lookup the app gives it (kept for its TTL), else throws, so that the caller falls back to the system.
 */
package com.didiglobal.lolly.db;

/** Whether answers are kept in a database across runs; this replacement keeps them in memory only. */
public enum DBCacheType {
    NO_CACHE(0);

    private final int value;

    DBCacheType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static DBCacheType fromValue(int value) {
        for (DBCacheType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return NO_CACHE;
    }
}
