/*
 * Holds the loader's cache limits, each read from the casper_sdk_config namespace when the object
 * is built, plus optional memory and disk cache classes.
 */
package com.didi.casper.core.settings

import com.didi.casper.core.base.protocol.CASdkConfig
import com.didi.casper.core.base.util.CAUtils
import com.didi.casper.core.loader.hundredtwentyzbpvfm.CALoaderDiskCacheProtocol
import com.didi.casper.core.loader.protocol.CALoaderMemoryCacheProtocol
import com.didi.casper.core.util.DebugStorage

/**
 * With the default of 30 days, maxDiskAge is 30 × 86,400,000 = 2,592,000,000 ms.
 */
class CacheConfig(
        val diskCachePath: String,
        val maxMemoryCount: Int = CASdkConfig.get("casper_sdk_config", "cache_max_memory_cost", 200),
        val maxDiskSize: Int = CASdkConfig.get("casper_sdk_config", "cache_max_disk_size", 200),
        // configured in days, stored in milliseconds
        val maxDiskAge: Long = CASdkConfig.get("casper_sdk_config", "cache_disk_age", 30) * 24 * 60 * 60 * 1000L,
        val memoryCacheClass: Class<out CALoaderMemoryCacheProtocol>? = null,
        val diskCacheClass: Class<out CALoaderDiskCacheProtocol>? = null
){
    var ignoreCache: Boolean
        get() {
            return if (CAUtils.isDebug(CAUtils.getContext())) {
                DebugStorage.getInstance().getBoolean("ca_debug_ignore_cache", false)
            } else {
                CASdkConfig.get("casper_sdk_config", "cache_ignore_cache", false)
            }
        }
        set(value) {
            DebugStorage.getInstance().putBoolean("ca_debug_ignore_cache", value)
        }
}
