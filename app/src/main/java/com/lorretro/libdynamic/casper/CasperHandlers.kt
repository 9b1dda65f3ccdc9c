package com.lorretro.libdynamic.casper

import com.didi.casper.core.base.protocol.CasperProtocol
import com.didi.casper.core.base.protocol.CasperUiProtocol
import com.didi.casper.core.network.CARequest
import com.didi.casper.core.network.CAResponse
import com.didi.casper.core.network.download.HttpHandler
import com.didi.casper.core.network.toCAResponse
import com.didi.casper.core.network.toRequest
import com.lorretro.libdynamic.KfDynamicConfig
import com.lorretro.libdynamic.log.DynamicLogger
import com.lorretro.libdynamic.track.DynamicTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

/** Casper 的日志、埋点、上报：转给 DynamicLogger / DynamicTracker */
class CasperProtocolImpl(private val config: KfDynamicConfig) : CasperProtocol {
    override fun log(msg: String) = DynamicLogger.i(msg)

    override fun track(eventName: String, params: Map<String, Any?>?) = DynamicTracker.trackEvent(eventName, params)

    override fun report(throwable: Throwable) = DynamicLogger.e(throwable.message ?: "casper error", throwable)
}

class CasperUiProtocolImpl(private val config: KfDynamicConfig) : CasperUiProtocol

/** Casper 卡片 Fragment 的处理者 */
class CasperFragmentHandler

/** Casper 的网络请求 */
class CasperHttpHandler : HttpHandler {
    private val client = OkHttpClient()

    override suspend fun request(req: CARequest): Result<CAResponse> = withContext(Dispatchers.IO) {
        runCatching { client.newCall(req.toRequest()).execute().toCAResponse() }
    }
}
