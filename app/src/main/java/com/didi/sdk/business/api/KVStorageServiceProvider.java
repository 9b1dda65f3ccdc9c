package com.didi.sdk.business.api;

/**
 * Makes the named key-value storages of the app; its provider is found through the service registry.
 */
public interface KVStorageServiceProvider {
    void init(KVStorageConfig config);

    Storage getStorage(String name);

    Storage getStorage(String name, boolean showLog);

    KVStorage getEditableStorage(String name);

    KVStorage getEditableStorage(String name, boolean showLog);

    interface Storage {
        String getString(String key, String defValue);

        void putString(String key, String value);

        boolean getBoolean(String key, boolean defValue);

        void putBoolean(String key, boolean value);

        int getInt(String key, int defValue);

        void putInt(String key, int value);

        long getLong(String key, long defValue);

        void putLong(String key, long value);

        void remove(String key);

        /** Told whether a write reached the disk. */
        interface Callback {
            void onResult(boolean success);
        }
    }

    interface KVStorage extends Storage {
    }
}
