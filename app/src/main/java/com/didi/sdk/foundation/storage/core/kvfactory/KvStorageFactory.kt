/*
 * Builds a key-value store for a given name, choosing the backend from one process-wide config.
 * init must run before any create call: only its first call stores the config and starts MMKV with
 * the application context. create reads config.type on every call, so each new store follows the
 * current config.
 */
package com.didi.sdk.foundation.storage.core.kvfactory

import android.util.Log
import com.didi.sdk.business.api.KVStorageConfig
import com.didi.sdk.business.api.KVStorageServiceProvider
import com.didi.sdk.foundation.storage.core.impl.MmkvStorage
import com.didi.sdk.foundation.storage.core.impl.SharedPreferencesStorage
import com.didi.sdk.foundation.storage.hundredtwentyydejbexd.LogHelper
import com.tencent.mmkv.MMKV
import kotlin.jvm.JvmStatic

class KvStorageFactory : KvStorageFactoryI {

    companion object {
        private const val TAG = "KVStorageFactory"

        /**
         * Set by the first init call, so later init calls neither replace the config nor start
         * MMKV again.
         */
        @Volatile
        private var mInit = false
        /**
         * config里持有了Application的引用
         */
        @JvmStatic
        lateinit var config: KVStorageConfig

        @JvmStatic
        fun init(config: KVStorageConfig) {
            if (!mInit) {
                Log.d(TAG, "KVStorageFactory init")
                mInit = true
                Companion.config = config
                Log.d(
                    TAG, "KVStorageFactory mmkv init: " +
                            MMKV.initialize(config.app.applicationContext)
                )
            }
        }
    }

    override fun create(name : String): KVStorageServiceProvider.KVStorage {
        // Delegates to the two-argument overload with logging turned off.
        return  create(name,false)
    }

    /**
     * config must already be set by init, or reading the lateinit property throws. isEncrypted is
     * passed only to the SharedPreferences store.
     */
    override fun create(name: String, showlog: Boolean): KVStorageServiceProvider.KVStorage {
        // 类型 2 使用 MMKV，其余使用 SharedPreferences
        return if (config.type == 2) {
            val storage: KVStorageServiceProvider.KVStorage = MmkvStorage(
                name, config.app.applicationContext,showlog
            )
            LogHelper.debug(TAG, "create MmkvStorage: $name",showlog)
            storage
        } else {
            val storage: KVStorageServiceProvider.KVStorage = SharedPreferencesStorage(
                name,
                config.app.applicationContext,
                config.isEncrypted,showlog
            )
            LogHelper.debug(TAG, "create SharedPreferencesStorage: $name",showlog)
            storage
        }
    }
}
