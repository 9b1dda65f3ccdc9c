/*
 * Declares the contract for resource interceptors. The chain-style intercept receives the current
 * ICacheRequest and may pass it on through proceed. The deprecated view-and-request form returns
 * null unless it is overridden.
 */
package com.didi.onehybrid.business.function.cache

import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.wrapper.IWebResourceRequest
import com.didi.onehybrid.api.wrapper.IWebResourceResponse
import com.didi.onehybrid.business.function.cache.resource.ICacheRequest
import com.didi.onehybrid.business.function.cache.resource.ICacheWebResource
import java.io.IOException

/**
 * Resource Interceptor
 * 1. Request Interceptor
 * 2. Response Interceptor
 */
interface WebResourceInterceptor {

    /**
     * Each interceptor reads the request from the chain and either returns its own resource or
     * calls proceed, which may throw.
     */
    interface Chain {
        fun request(): ICacheRequest
        @Throws(Exception::class)
        fun proceed(request: ICacheRequest): ICacheWebResource?
    }

    @Throws(IOException::class)
    fun intercept(chain: Chain): ICacheWebResource?

    @Deprecated(
        message = "replace with intercept(chain: Chain): IWebResourceResponse",
        replaceWith = ReplaceWith(expression = "intercept(chain: Chain)"),
        level = DeprecationLevel.WARNING
    )
    fun intercept(view: IWebView?, resourceRequest: IWebResourceRequest?): IWebResourceResponse? = null
}
