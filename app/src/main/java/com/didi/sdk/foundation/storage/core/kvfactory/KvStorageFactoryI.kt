/*
 * Declares how key-value stores are obtained by name, with or without debug logging;
 * KvStorageFactory implements both overloads.
 */
package com.didi.sdk.foundation.storage.core.kvfactory

import com.didi.sdk.business.api.KVStorageServiceProvider

interface KvStorageFactoryI {
    /**
     * 生成一个kv实例
     *
     * @param name 实例名称
     * @return KV实例
     */
    fun create(name: String,showlog :Boolean) : KVStorageServiceProvider.KVStorage
    fun create(name: String) : KVStorageServiceProvider.KVStorage
}
