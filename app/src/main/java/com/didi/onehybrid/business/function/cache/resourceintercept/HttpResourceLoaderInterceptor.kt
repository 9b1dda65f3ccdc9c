/*
 * Hands a web request to the engine's loader and, when the loader returns a response, copies its
 * status, headers, encoding and body into a CacheWebResource; otherwise the request goes on to the
 * next interceptor in the chain.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import com.didi.onehybrid.FusionEngine
import com.didi.onehybrid.business.function.cache.WebResourceInterceptor
import com.didi.onehybrid.business.function.cache.resource.CacheWebResource
import com.didi.onehybrid.business.function.cache.resource.ICacheWebResource
import com.didi.onehybrid.model.FusionHttpRequest
import com.didi.onehybrid.util.hundredtwentyydejbexd.FusionLog
import com.didi.onehybrid.util.MimeUtil

class HttpResourceLoaderInterceptor : WebResourceInterceptor {

    private val TAG = "HttpResourceLoaderInter"

    override fun intercept(chain: WebResourceInterceptor.Chain): ICacheWebResource? {

        val request = chain.request()


        // A null URL becomes an empty string and null headers become an empty map, so
        // FusionHttpRequest never gets null values.
        val url = request.url?.toString() ?: ""
        val headers = request.getHeaders() ?: mapOf()


        val fusionRequest = FusionHttpRequest(url, headers)
        // A null result means the loader did not serve this URL, so control falls through to
        // chain.proceed below.
        var fusionResponse = FusionEngine.instance.loader.load(fusionRequest)
        if (fusionResponse != null) {
            var cacheResponse = CacheWebResource()
            cacheResponse.setStatusCodeAndReasonPhrase(fusionResponse.getStatusCode(), fusionResponse.getStatusMessage())
            cacheResponse.setResponseHeaders(fusionResponse.getHeaders())
            // The MIME type is worked out from the URL, not taken from the response headers.
            var mimeTypeUtil = MimeUtil.getMimeType(url)
            FusionLog.log(TAG, "mime Type is $mimeTypeUtil")
            cacheResponse.setMimeType(mimeTypeUtil)
            cacheResponse.setEncoding(fusionResponse.getEncoding())
            //设置数据源
            fusionResponse.getBytes()?.let {
                // In-memory bytes are preferred; the input stream is the fallback when getBytes()
                // returns null.
                cacheResponse.setData(it)
            } ?: cacheResponse.setData(fusionResponse.getInputStream())
            // source type of a response served by the HTTP resource loader
            cacheResponse.setSource(3)
            FusionLog.log(TAG, "HttpResourceLoader is hit " + url)
            return cacheResponse

        }

        return chain.proceed(request)
    }
}
