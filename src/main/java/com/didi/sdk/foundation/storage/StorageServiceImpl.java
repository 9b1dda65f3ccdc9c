package com.didi.sdk.foundation.storage;

import com.didi.sdk.business.api.StorageConfig;
import com.didi.sdk.business.api.StorageServiceProvider;
import com.didi.sdk.foundation.storage.core.kvfactory.KvStorageFactory;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

/**
 * StorageServiceProvider的实现类，负责实际的kv工作
 */
@ServiceProvider(
        value = StorageServiceProvider.class
)
public class StorageServiceImpl implements StorageServiceProvider {

    @Override
    public void init(StorageConfig config) {
        KvStorageFactory.init(config);
    }

    @Override
    public Storage getStorage(String name) {
        return getEditableStorage(name);
    }

    @Override
    public Storage getStorage(String name, boolean flag) {

        return getEditableStorage(name, flag);
    }

    @Override
    public EditableStorage getEditableStorage(String name) {
        return new KvStorageFactory().create(name);
    }

    @Override
    public EditableStorage getEditableStorage(String name, boolean flag) {
        return new KvStorageFactory().create(name, flag);
    }
}
