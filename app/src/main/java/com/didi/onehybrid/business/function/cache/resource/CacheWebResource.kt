package com.didi.onehybrid.business.function.cache.resource

import java.io.ByteArrayInputStream
import java.io.InputStream

/** A response held in memory, so that each reader (the web view, the caches) gets the whole body. */
open class CacheWebResource : ICacheWebResource {
    private var mime: String? = null
    private var charset: String? = "UTF-8"
    private var code = 200
    private var reason = "OK"
    private var headerMap: MutableMap<String, String>? = null
    private var bytes: ByteArray? = null
    private var from = 0

    override fun setMimeType(mimeType: String?) { mime = mimeType }
    override fun getMimeType(): String? = mime
    override fun setEncoding(encoding: String?) { charset = encoding }
    override fun getEncoding(): String? = charset
    override fun setStatusCodeAndReasonPhrase(statusCode: Int, reasonPhrase: String?) {
        code = statusCode
        reason = reasonPhrase ?: ""
    }
    override fun getStatusCode(): Int = code
    override fun getReasonPhrase(): String = reason
    override fun setResponseHeaders(headers: MutableMap<String, String>?) { headerMap = headers }
    override fun getResponseHeaders(): MutableMap<String, String>? = headerMap
    override fun setData(data: InputStream?) { bytes = data?.use { it.readBytes() } }
    fun setData(data: ByteArray) { bytes = data }
    override fun getData(): InputStream? = bytes?.let { ByteArrayInputStream(it) }
    override fun getSource(): Int = from
    override fun setSource(source: Int) { from = source }
    override fun getOriginEntity(): Any? = null
}
