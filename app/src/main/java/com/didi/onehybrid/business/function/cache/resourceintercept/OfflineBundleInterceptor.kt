/*
 * Forwards every request unchanged to the next interceptor and returns its result, which may be
 * null, because the only branch of the when is else. The URL it reads does not affect the outcome.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import com.didi.onehybrid.business.function.cache.WebResourceInterceptor
import com.didi.onehybrid.business.function.cache.resource.ICacheWebResource

class OfflineBundleInterceptor : WebResourceInterceptor {

    private val TAG = "OfflineBundleInterceptor"

    override fun intercept(chain: WebResourceInterceptor.Chain): ICacheWebResource? {
        val request = chain.request()
        val url = request.getUrl()?.toString() ?: ""
        val interceptResponse = when (url.length) {
            else -> {
                chain.proceed(request)
            }

        }
        return interceptResponse
    }

}
