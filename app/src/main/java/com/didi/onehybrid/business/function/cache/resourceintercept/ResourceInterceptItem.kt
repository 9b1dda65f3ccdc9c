/*
 * Hooks WebView resource loading so that GET requests are answered by an interceptor chain built
 * for each request. HTML page URLs first refresh the cache config, or in offline mode switch the
 * user agent's OffMode marker. The chain holds the configured interceptors, then the offline
 * interceptor when offline mode is on, then three cache interceptors when both the URL and its
 * mime type are cacheable. Any null result or thrown error falls back to the superclass answer.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.wrapper.IWebResourceRequest
import com.didi.onehybrid.api.wrapper.IWebResourceResponse
import com.didi.onehybrid.business.function.FunctionItem
import com.didi.onehybrid.business.function.cache.resource.CacheWebResourceRequest
import com.didi.onehybrid.business.setting.FusionSettingSupervisor
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import com.didi.onehybrid.util.MimeUtil
import com.didi.onehybrid.util.hundredtwentyydejbexd.FusionLog

class ResourceInterceptItem(
    private val settingSupervisor: FusionSettingSupervisor, private val fusionRuntimeInfo: FusionRuntimeInfo
) : FunctionItem() {

    private val TAG = "ResourceInterceptItem"

    override fun shouldInterceptRequest(view: IWebView?, request: IWebResourceRequest?): IWebResourceResponse? {
        val url = request?.url?.toString()
        var mimeType  = ""
        val method = request?.method ?: ""
        FusionLog.log(TAG, "shouldInterceptRequest enter ... , method is $method ,url is $url")
        // 如果是h5页面,判断是否开启离线模式，并解析缓存配置,更新缓存配置
        if (url != null) {
            // mimeType comes from the URL alone. It stays empty when the URL is null or MimeUtil
            // returns null, and that empty value is what isCacheableMime receives later.
            mimeType = MimeUtil.getMimeType(url) ?: ""
            if (mimeType == "text/html" || mimeType == "text/htm") {
                if (!settingSupervisor.isOfflineMode) {
                    // Outside offline mode, each HTML page load fetches the config for its URL and
                    // applies it before the chain below reads the settings.
                    settingSupervisor.updateCacheConfig(settingSupervisor.fetchCacheConfig(url))
                }


                // 如果为离线模式，修改UA 的版本号
                if (settingSupervisor.isOfflineMode && view != null) {
                    try {
                        // Rewrites every OffMode/0 in the user agent to OffMode/1. A failure is
                        // only printed, so loading goes on.
                        view.webSettings.userAgentString =
                            view.webSettings.userAgentString.replace("OffMode/0", "OffMode/1")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        try {
            // 判断是HTTP GET 请求，只有GET能够走缓存
            if (!method.equals("GET", true)) {
                FusionLog.log(TAG, "can not intercept request ,because this request is not GET ... ")
                return super.shouldInterceptRequest(view, request)
            }

            // Works on a fresh mutable copy, so the additions made for this request never change
            // settingSupervisor.interceptors.
            val interceptors = settingSupervisor.interceptors.toMutableList()
            if (settingSupervisor.isOfflineMode) {
                settingSupervisor.getOfflineInterceptor()?.let {
                    interceptors.add(it)
                }
            }
            // 如果是可缓存的url,则加入DiskCacheInterceptor 和 CacheInterceptor 到拦截器
            if (settingSupervisor.isCacheable(view, url) && isCanCacheables(mimeType)) {
                interceptors.add(ActiveCacheInterceptor())
                interceptors.add(DiskCacheInterceptor())
                interceptors.add(HttpResourceLoaderInterceptor())
            }

            request?.let {
                val cacheWebResourceRequest = CacheWebResourceRequest(it)
                val chain = RealResourceChain(interceptors, 0, cacheWebResourceRequest)
                val response = chain.proceed(cacheWebResourceRequest)
                // 记录获取的资源路由
                fusionRuntimeInfo.recordSource(url, response?.source ?: 4)
                return response ?: super.shouldInterceptRequest(view, request)
            }
        } catch (error: Throwable) {
            FusionLog.log(TAG, "intercept request error:**************************${error.message} ")
            error.printStackTrace()
        }
        return super.shouldInterceptRequest(view, request)
    }

    private fun isCanCacheables(mimeType: String): Boolean {
        FusionLog.log(TAG, "request url mimeType is $mimeType")
        return settingSupervisor.isCacheableMime(mimeType)
    }

}
