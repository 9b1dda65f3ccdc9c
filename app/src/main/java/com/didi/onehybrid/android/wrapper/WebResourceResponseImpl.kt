/*
 * Gives read and write access to a wrapped WebResourceResponse's MIME type, encoding, status,
 * headers and body stream. Setters are dropped and getters return null when nothing is wrapped;
 * the origin field is private, so getOriginEntity is the only way to reach it.
 */
package com.didi.onehybrid.android.wrapper

import android.webkit.WebResourceResponse
import com.didi.onehybrid.api.wrapper.IWebResourceResponse
import java.io.InputStream

class WebResourceResponseImpl(private val origin: WebResourceResponse?) : IWebResourceResponse {

    override fun setMimeType(mimeType: String?) {
        origin?.mimeType = mimeType
    }

    override fun getMimeType(): String? {
        return origin?.mimeType
    }

    override fun setEncoding(encoding: String?) {
        origin?.encoding = encoding
    }

    override fun getEncoding(): String? {
        return origin?.encoding
    }

    override fun setStatusCodeAndReasonPhrase(statusCode: Int, reasonPhrase: String) {
        // The platform call sets code and phrase together in one step.
        origin?.setStatusCodeAndReasonPhrase(statusCode, reasonPhrase)
    }

    override fun getStatusCode(): Int {
        // Status code falls back to -1, not null, because this getter returns a plain Int.
        return origin?.statusCode ?: -1
    }

    override fun getReasonPhrase(): String? {
        return origin?.reasonPhrase
    }

    override fun setResponseHeaders(headers: MutableMap<String, String>?) {
        origin?.responseHeaders = headers
    }

    override fun getResponseHeaders(): MutableMap<String, String>? {
        return origin?.responseHeaders
    }

    override fun setData(data: InputStream?) {
        origin?.data = data
    }

    override fun getData(): InputStream? {
        return origin?.data;
    }

    override fun getOriginEntity(): Any? {
        return origin
    }

}
