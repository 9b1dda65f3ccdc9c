package com.didi.onehybrid.business.function.cache.resourceintercept

import android.util.LruCache
import com.didi.onehybrid.business.function.cache.resource.ICacheWebResource

/** The memory cache of resources, sized in bytes of their bodies. */
class ResourceMemCache(maxSize: Int) : LruCache<String, ICacheWebResource>(maxSize) {
    override fun sizeOf(key: String, value: ICacheWebResource): Int = maxOf(1, value.data?.available() ?: 0)
}
