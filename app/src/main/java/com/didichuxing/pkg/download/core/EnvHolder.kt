package com.didichuxing.pkg.download.core

import android.app.Application
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.RequestEnvService
import com.didichuxing.foundation.service.ServiceFactory
import com.didichuxing.pkg.download.config.PkgDownloadProvider
import com.didichuxing.pkg.download.http.IHttpAdapter
import com.didichuxing.pkg.download.log.Logger
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * The environment of the offline packages: the app's PkgDownloadProvider, else one over the SDK (its application,
 * server setting, driver and log) with OkHttp.
 */
class EnvHolder private constructor(val provider: PkgDownloadProvider) {

    fun getXenv(): String = provider.getXenv()

    /** The provider's HTTP, else OkHttp's. */
    val httpAdapter: IHttpAdapter by lazy { provider.getHttpAdapter() ?: SdkProvider.http }

    private object SdkProvider : PkgDownloadProvider {
        private val client = OkHttpClient()
        val http = object : IHttpAdapter {
            override fun get(url: String): ByteArray =
                client.newCall(Request.Builder().url(url).build()).execute().use {
                    if (!it.isSuccessful) throw IOException("HTTP ${it.code()} from $url")
                    it.body()!!.bytes()
                }
        }

        override fun getLogger(): Logger = object : Logger {
            override fun d(tag: String, msg: String) = LogService.getInstance().debug(tag, msg)
            override fun e(tag: String, msg: String, t: Throwable?) = LogService.getInstance().error(tag, msg, t)
        }

        override fun getApplication(): Application = ContextProviderService.getInstance().application
        override fun getHttpAdapter(): IHttpAdapter = http
        override fun getXenv(): String = RequestEnvService.getInstance().env
        override fun getToken(): String? = DriverInfoService.getInstance().token
        override fun getCityId(): String? = DriverInfoService.getInstance().registeredCity
    }

    companion object {
        @Volatile
        private var instance: EnvHolder? = null

        @JvmStatic
        fun getInstance(): EnvHolder = instance ?: synchronized(this) {
            instance ?: EnvHolder(ServiceFactory.createService(PkgDownloadProvider::class.java).service
                ?: SdkProvider).also { instance = it }
        }
    }
}
