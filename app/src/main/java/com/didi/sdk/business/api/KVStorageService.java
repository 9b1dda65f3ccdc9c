package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * The app's key-value storages, made by the registered {@link KVStorageServiceProvider}.
 */
public final class KVStorageService {
    private static final KVStorageService INSTANCE = new KVStorageService();
    private final KVStorageServiceProvider provider = ServiceLoader.load(KVStorageServiceProvider.class).get();

    public static KVStorageService getInstance() {
        return INSTANCE;
    }

    public void init(KVStorageConfig config) {
        provider.init(config);
    }

    public KVStorageServiceProvider.Storage getStorage(String name) {
        return provider.getStorage(name);
    }

    public KVStorageServiceProvider.Storage createStorage(String name) {
        return provider.getEditableStorage(name);
    }
}
