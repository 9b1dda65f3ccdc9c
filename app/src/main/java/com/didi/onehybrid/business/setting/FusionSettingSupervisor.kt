package com.didi.onehybrid.business.setting

import android.net.Uri
import com.didi.onehybrid.FusionEngine
import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.business.function.cache.WebResourceInterceptor
import com.didi.onehybrid.util.FusionWebUtil
import java.util.Collections

/** The settings one web view's function items follow, from the engine's config and the page's URL. */
class FusionSettingSupervisor(private val config: FusionEngine.Config = FusionEngine.getConfig()) {

    var isOfflineMode: Boolean = config.offlineMode

    /** A page turns its cache off with fusion_cache=0 in its URL. */
    private var cacheEnabled = true

    private var interrupted = false

    private val interruptedUrls = Collections.synchronizedSet(HashSet<String>())

    val interceptors: List<WebResourceInterceptor> get() = config.interceptors

    fun fetchCacheConfig(url: String): Boolean = Uri.parse(url).getQueryParameter("fusion_cache") != "0"

    fun updateCacheConfig(enabled: Boolean) {
        cacheEnabled = enabled
    }

    fun getOfflineInterceptor(): WebResourceInterceptor? = config.offlineInterceptor

    fun isCacheable(view: IWebView?, url: String?): Boolean = cacheEnabled && url != null && FusionWebUtil.isWebUrl(url)

    fun shouldCache(view: IWebView?, url: String?): Boolean = isCacheable(view, url)

    fun isCacheableMime(mimeType: String): Boolean = mimeType in CACHEABLE_MIMES || mimeType.startsWith("image/") ||
        mimeType.startsWith("font/")

    fun isPageLoadingSwitchEnabled(): Boolean = config.pageLoadingSwitch

    /** A URL whose load was broken off (a failed main page) is loaded again when the page navigates to it. */
    fun markInterrupted(url: String) {
        interruptedUrls.add(url)
    }

    fun isInterrupted(url: String): Boolean = interruptedUrls.remove(url)

    fun setInterrupted(interrupted: Boolean) {
        this.interrupted = interrupted
    }

    companion object {
        private val CACHEABLE_MIMES = setOf("application/javascript", "text/css", "application/json")
    }
}
