/*
 * Serves web resources from a disk cache keyed by the request's cache key; on a miss or without a
 * key it passes the request down the chain and writes any 2xx response back to disk.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import com.didi.onehybrid.business.function.cache.WebResourceInterceptor
import com.didi.onehybrid.business.function.cache.resource.ICacheWebResource
import com.didi.onehybrid.util.hundredtwentyydejbexd.FusionLog

class DiskCacheInterceptor : WebResourceInterceptor {

    private val TAG = "DiskCacheInterceptor"

    override fun intercept(chain: WebResourceInterceptor.Chain): ICacheWebResource? {
        val iRequest = chain.request()
        val url = iRequest.getUrl()?.toString() ?: ""
        val key = iRequest.cacheKey
        // A null or empty key skips the lookup entirely.
        if(!key.isNullOrEmpty()) {
            val disCache = DiskCache.get(key)
            if(disCache != null) {
                disCache.setSource(2)
                FusionLog.log(TAG,"Disk cache is hit ${url}")
                return disCache
            }
        }
        val response = chain.proceed(iRequest)
        // Only 200–299 responses are stored, so errors and redirects keep going to the chain.
        if(response != null && response.statusCode in 200..299) {
            FusionLog.log(TAG,"Disk Cache put ${iRequest.getUrl()?.toString()} + key ${key} ")
            DiskCache.put(key, response)
        }
        return response
    }
}
