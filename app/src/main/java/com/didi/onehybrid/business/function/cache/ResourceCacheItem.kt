/*
 * Serves locally cached web resources to the WebView for GET requests that the settings supervisor
 * approves for caching. shouldInterceptRequest first asks interceptRequest to build a response
 * from ResourceLoader, then falls back to the supervisor's interceptors. It records a hit or a
 * miss with the runtime info and otherwise defers to the base FunctionItem. A companion counter,
 * shared by all instances, stops loader attempts after ten failures.
 */
package com.didi.onehybrid.business.function.cache

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.wrapper.IWebResourceRequest
import com.didi.onehybrid.api.wrapper.IWebResourceResponse
import com.didi.onehybrid.business.function.FunctionItem
import com.didi.onehybrid.business.setting.FusionSettingSupervisor
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import com.didi.onehybrid.model.CachedResource
import com.didi.onehybrid.resource.ResourceLoader
import com.didi.onehybrid.util.hundredtwentyydejbexd.FusionLog
import com.didichuxing.omega.sdk.init.OmegaSDK

@SuppressLint("NewApi")
class ResourceCacheItem(private val context: FusionSettingSupervisor, private val fusionRuntimeInfo: FusionRuntimeInfo) : FunctionItem() {
    private val TAG = "ResourceCacheItem"

    override fun shouldInterceptRequest(view: IWebView?, request: IWebResourceRequest?): IWebResourceResponse? {
        FusionLog.log(TAG, "shouldInterceptRequest enter ... ,url is " + (request?.url?.toString()))

        try {
            val url = request?.url?.toString()
            val method = request?.getMethod()?.uppercase()
            // Only GET requests that the supervisor marks cacheable are served here; any other
            // method, or a null url, goes straight to the default path.
            var isRequestIntercepted = "GET" == method && context.shouldCache(view, url)
            if (isRequestIntercepted) {
                url?.let {
                    val headers = request?.requestHeaders
                    var response = interceptRequest(it, headers, view?.getActivity())
                    // Interceptors run only when the loader gave nothing, and each one is called;
                    // the last non-null result overwrites earlier ones.
                    if (response == null){
                        context.interceptors?.takeIf {
                            it.isNotEmpty()
                        }?.also { list ->
                            list.forEach {
                                val webResource = it.intercept(view, request)
                                webResource?.let {
                                    response = webResource
                                }
                            }
                        }
                    }
                    // A found response is recorded as a hit and returned at once; a null one is
                    // recorded as a miss.
                    response?.run {
                        fusionRuntimeInfo.recordHit(url)
                    } ?: fusionRuntimeInfo.recordMiss(url)

                    response?.let { found -> return found }
                }
            }

            url?.let {
                fusionRuntimeInfo.recordMiss(it)
            }
        } catch (th: Throwable) {
            th.printStackTrace()
        }
        return super.shouldInterceptRequest(view, request)
    }

    companion object {
        /**
         * Counts loader failures across every instance; once it reaches ten, interceptRequest
         * returns null for all later calls.
         */
        private var EXCEPTION_COUNT = 0
    }

    private fun interceptRequest(url: String?, headers: Map<String, String>?, context: Context?): IWebResourceResponse? {
        var webResourceResponse: IWebResourceResponse? = null
        if (url == null) {
            return null
        } else if (EXCEPTION_COUNT >= 10) {
            return null
        } else {
            // Below Lollipop no response is built.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                try {
                    var resource: CachedResource? = null
                    // With null headers the loader is never called and the result stays null.
                    if (headers != null) {
                        FusionLog.log(javaClass.name, "interceptRequest headers " + headers.size)
                        resource = ResourceLoader.load(url, headers, null)
                    }
                    resource?.let {
                        // Status code, headers and body come from the cached resource, while the
                        // encoding is always declared as UTF-8.
                        webResourceResponse = CacheWebResourceResponse(it.statusCode, "UTF-8", it.data)
                        webResourceResponse?.setResponseHeaders(it.headers)
                        FusionLog.log(javaClass.name, "interceptRequest hit $url")
                    }
                } catch (th: Throwable) {
                    // A failure bumps the shared counter and reports the url to analytics; a
                    // failure during reporting is only printed.
                    EXCEPTION_COUNT++
                    try {
                        val attributes = HashMap<String, Any>()
                        attributes["source_url"] = url
                        attributes["src_throwable"] = th.stackTrace.toString()
                        OmegaSDK.trackEvent("webview_http_error_monitor", null, attributes)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
                return webResourceResponse
            } else {
                return null
            }
        }
    }
}
