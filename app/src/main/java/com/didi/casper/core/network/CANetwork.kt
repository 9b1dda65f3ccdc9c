package com.didi.casper.core.network

import com.didi.sdk.business.api.RequestEnvService
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.IOException

/** Casper 网络请求 */
class CARequest {
    var url: String = ""
    var method: String = "GET"
    var headers: Map<String, String> = emptyMap()
    var body: ByteArray? = null
    var contentType: String = "application/json"
}

/** Casper 网络应答 */
class CAResponse(
    val code: Int = 200,
    private val data: ByteArray? = null,
    val headers: Map<String, String> = emptyMap()
) {
    fun bytes(): ByteArray? = data
}

/** 转成 OkHttp 请求；主机由 RequestEnvService 决定 */
fun CARequest.toRequest(): Request {
    val builder = Request.Builder().url(RequestEnvService.getInstance().resolveUrl(url))
    headers.forEach { (k, v) -> builder.header(k, v) }
    val requestBody = body?.let { RequestBody.create(MediaType.parse(contentType), it) }
    return builder.method(method, requestBody).build()
}

/** OkHttp 应答转 CAResponse；非 2xx 视为失败 */
fun Response.toCAResponse(): CAResponse = use {
    if (!it.isSuccessful) throw IOException("HTTP ${it.code()} ${it.request().url()}")
    CAResponse(it.code(), it.body()?.bytes(), it.headers().names().associateWith { name -> it.header(name) ?: "" })
}
