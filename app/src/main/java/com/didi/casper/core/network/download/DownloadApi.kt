/*
 * Downloads a script by URL synchronously through one OkHttp client shared by every call. The
 * whole request is wrapped in a Result, so a failure comes back as a value instead of a thrown
 * exception.
 */
package com.didi.casper.core.network.download

import com.didi.casper.core.base.protocol.Logger
import com.didi.casper.core.network.CARequest
import com.didi.casper.core.network.CAResponse
import com.didi.casper.core.network.toCAResponse
import com.didi.casper.core.network.toRequest
import okhttp3.OkHttpClient

/**
 * A single client is reused so that all downloads share its connection pool.
 */
internal val caCasperOkHttpClient = OkHttpClient()

internal fun casperDownloadJS(url: String): Result<CAResponse> {
    val result = kotlin.runCatching {
        Logger.log("casperDownloadJS::download:: 开始下载 url: $url")
        val request = CARequest()
        request.url = url
        val call = caCasperOkHttpClient.newCall(request.toRequest())
        // Blocks the calling thread until the server responds. Any network or conversion exception
        // is caught by runCatching and returned as a failure.
        val execute = call.execute()
        return@runCatching execute.toCAResponse()
    }
    if (result.isSuccess) {
        Logger.log("casperDownloadJS::download:: 完成下载 url: $url")
    }
    if (result.exceptionOrNull() != null) {
        Logger.log("casperDownloadJS::download:: 下载失败 url: $url")
    }
    return result
}
