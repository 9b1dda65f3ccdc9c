/*
 * Implements the key-value storage provider by delegating to KvStorageFactory. init hands the
 * config to the factory's static setup, and each getter builds a new factory and creates the
 * storage for the given name.
 */
package com.didi.sdk.foundation.storage;

import com.didi.sdk.business.api.KVStorageConfig;
import com.didi.sdk.business.api.KVStorageServiceProvider;
import com.didi.sdk.foundation.storage.core.kvfactory.KvStorageFactory;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

/**
 * StorageServiceProvider的实现类，负责实际的kv工作
 */
@ServiceProvider(
        value = KVStorageServiceProvider.class
)
public class StorageServiceImpl implements KVStorageServiceProvider {

    @Override
    public void init(KVStorageConfig config) {
        KvStorageFactory.init(config);
    }

    @Override
    public Storage getStorage(String name) {
        // The plain Storage getters forward to the editable ones, so the flag's meaning is decided
        // entirely by the factory.
        return getEditableStorage(name);
    }

    @Override
    public Storage getStorage(String name, boolean flag) {

        return getEditableStorage(name, flag);
    }

    @Override
    public KVStorage getEditableStorage(String name) {
        // A new factory object is created on each call; whether the same name yields the same
        // storage is decided inside create.
        return new KvStorageFactory().create(name);
    }

    @Override
    public KVStorage getEditableStorage(String name, boolean flag) {
        return new KvStorageFactory().create(name, flag);
    }
}
