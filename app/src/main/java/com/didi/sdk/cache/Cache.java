package com.didi.sdk.cache;

/**
 * A key/value store of byte entries.
 */
public interface Cache {

    class Entry {
        public byte[] data;
    }

    void initialize();

    Entry get(String key);

    void put(String key, Entry entry);

    void remove(String key);
}
