/*
 * Answers web resource requests from the active LRU cache by cache key; otherwise it passes them
 * down the interceptor chain and stores successful 2xx results for later hits.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import com.didi.onehybrid.business.function.cache.WebResourceInterceptor
import com.didi.onehybrid.business.function.cache.resource.ICacheWebResource
import com.didi.onehybrid.util.hundredtwentyydejbexd.FusionLog

class ActiveCacheInterceptor : WebResourceInterceptor {


    private val TAG:String = "ActiveCacheInterceptor"

    override fun intercept(chain: WebResourceInterceptor.Chain): ICacheWebResource? {
        val cacheWebResourceRequest = chain.request()
        var url:String? = cacheWebResourceRequest.url?.toString()
        val cacheKey: String = cacheWebResourceRequest.cacheKey
        // An empty key skips both the lookup and the later put.
        if (cacheKey.isNotEmpty()) {
            val cacheWebResource = ActiveLruCacheManager.get(cacheKey)
            if (cacheWebResource != null) {
                FusionLog.log(TAG,"Activate cache is hit $url")
                // state: hit in the active cache
                cacheWebResource.setSource(5)
                return cacheWebResource
            }
        }
        // On a miss the next interceptor handles the request, and its result may be null.
        val  cacheWebReource = chain.proceed(cacheWebResourceRequest)
        //缓存放入活跃缓存池
        if (cacheKey.isNotEmpty() && cacheWebReource != null && cacheWebReource.statusCode in 200..299) {
            FusionLog.log(TAG,"Activate cache put $url")
            // A 304 or 404, for example, is returned to the caller but never stored.
            ActiveLruCacheManager.put(cacheKey, cacheWebReource)
        }
        return cacheWebReource
    }
}
