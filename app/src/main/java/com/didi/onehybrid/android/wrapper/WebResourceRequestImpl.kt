package com.didi.onehybrid.android.wrapper

import android.net.Uri
import android.webkit.WebResourceRequest
import com.didi.onehybrid.api.wrapper.IWebResourceRequest

class WebResourceRequestImpl(private val origin: WebResourceRequest) : IWebResourceRequest {
    override fun getUrl(): Uri? = origin.url
    override fun getMethod(): String? = origin.method
    override fun getRequestHeaders(): MutableMap<String, String>? = origin.requestHeaders
    override fun getOriginEntity(): Any? = origin
}
