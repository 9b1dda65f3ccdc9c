/*
 * Wraps a ResourceMemCache, created on first use with the engine config's cache size, behind a
 * single shared object. While the max size is 1 or less, get, put and remove do nothing, so the
 * cache is switched off. A GC listener registered when the object initializes halves the max size
 * whenever the device reports low memory.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import com.didi.onehybrid.FusionEngine
import com.didi.onehybrid.business.function.cache.resource.ICacheWebResource
import com.didi.onehybrid.util.DeviceUtils
import com.didi.onehybrid.util.hundredtwentyydejbexd.FusionLog
import com.didi.onehybrid.util.GcMonitor

object ActiveLruCacheManager {

    private const val TAG = "ActiveLruCacheManager"

    // Internal Use
    private val mLruCache: ResourceMemCache
            by lazy { ResourceMemCache(FusionEngine.getConfig().cacheSize) }


    init {
        GcMonitor.addListener(
            Runnable {
                val currentSize = maxSize()
                FusionLog
                    .log(TAG, "GC happened, ActiveLruCacheManager size $currentSize")

                // Release half of the cache when memory is low
                if (DeviceUtils.isLowMemory()) {
                    // Halving stops once the size reaches 1, e.g. 8 → 4 → 2 → 1, which also
                    // switches the cache off.
                    if (currentSize > 1) {
                        resize(currentSize / 2)
                        FusionLog
                            .log(TAG, "ActiveLruCacheManager  resize ,size ${maxSize()}")
                    }
                }
            }
        )

    }


    fun get(key: String): ICacheWebResource? {
        // Checking for entries first skips the lookup on an empty cache.
        return if (mLruCache.maxSize() > 1
            && mLruCache.size() > 0) {
            mLruCache.get(key)
        } else null
    }


    fun put(key: String, cacheWebResource: ICacheWebResource) {
        // Puts are silently dropped while the cache is switched off.
        if (mLruCache.maxSize() <= 1) return

        mLruCache.put(key, cacheWebResource)
    }

    fun remove(key: String) {
        if (mLruCache.maxSize() > 1
            && mLruCache.size() > 0 && key.isNotEmpty()) {
            mLruCache.remove(key)
        }
    }


    /**
     * Adjust the decrease size of cache
     */
    fun resize(maxSize: Int) {
        // A size of zero or less is logged and ignored, so the current limit stays.
        if (maxSize <= 0) {
            FusionLog
                .log(TAG, " LruCache resize failed, maxSize $maxSize")
            return
        }
        mLruCache.resize(maxSize)
    }


    /**
     * Reading this also creates the lazy cache if it does not exist yet.
     */
    fun maxSize(): Int = mLruCache.maxSize()


}
