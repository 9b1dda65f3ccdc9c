/*
 * Backs the memory cache protocol with an androidx LruCache mapping keys to file paths, dropping
 * the least recently used entry when full.
 */
package com.didi.casper.core.loader.cache

import androidx.collection.LruCache
import com.didi.casper.core.loader.protocol.CALoaderMemoryCacheProtocol
import com.didi.casper.core.settings.CacheConfig

class cache(override var config: CacheConfig) :
    CALoaderMemoryCacheProtocol {

    // 内存缓存最大值
    private val cache = LruCache<String, String>(config.maxMemoryCount)

    override fun get(key: String): String? {
        return cache.get(key)
    }

    override fun save(key: String, value: String) {
        cache.put(key, value)
    }

    override fun remove(key: String) {
        cache.remove(key)
    }

    override fun clear() {
        cache.evictAll()
    }

    override fun size(): Int {
        return cache.size()
    }
}
