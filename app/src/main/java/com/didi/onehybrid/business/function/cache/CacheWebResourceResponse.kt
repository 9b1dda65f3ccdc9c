package com.didi.onehybrid.business.function.cache

import com.didi.onehybrid.business.function.cache.resource.CacheWebResource

/** A response of the older cache path (ResourceCacheItem). */
class CacheWebResourceResponse(statusCode: Int, encoding: String, data: ByteArray?) : CacheWebResource() {
    init {
        setStatusCodeAndReasonPhrase(statusCode, "OK")
        setEncoding(encoding)
        data?.let { setData(it) }
    }
}
