package com.didi.sdk.store;

import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Values in memory; a value put with a negative expiry never expires, else it lives that many milliseconds.
 */
public class MemoryCache<K, V> {

    private static class Item<V> {
        final V value;
        final long deadline;

        Item(V value, long deadline) {
            this.value = value;
            this.deadline = deadline;
        }
    }

    private final Map<K, Item<V>> items = new ConcurrentHashMap<>();

    public void put(K key, V value, long expires) {
        items.put(key, new Item<>(value, expires < 0 ? Long.MAX_VALUE : SystemClock.elapsedRealtime() + expires));
    }

    public V get(K key) {
        Item<V> item = items.get(key);
        if (item == null) {
            return null;
        }
        if (item.deadline <= SystemClock.elapsedRealtime()) {
            items.remove(key, item);
            return null;
        }
        return item.value;
    }

    public void remove(K key) {
        items.remove(key);
    }

    public boolean contains(K key) {
        return get(key) != null;
    }
}
