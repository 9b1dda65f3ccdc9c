package com.didi.onehybrid.business.function.cache.resource

import android.net.Uri
import com.didi.onehybrid.api.wrapper.IWebResourceRequest

/** The web view's request as the interceptor chain sees it; cached under its URL. */
class CacheWebResourceRequest(private val request: IWebResourceRequest) : ICacheRequest {
    override fun getUrl(): Uri? = request.url
    override fun getCacheKey(): String = request.url?.toString() ?: ""
    override fun getHeaders(): MutableMap<String, String>? = request.requestHeaders
}
