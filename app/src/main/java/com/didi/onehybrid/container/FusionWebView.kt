package com.didi.onehybrid.container

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.didi.onehybrid.FusionEngine
import com.didi.onehybrid.android.wrapper.RenderProcessGoneDetailImpl
import com.didi.onehybrid.android.wrapper.WebResourceRequestImpl
import com.didi.onehybrid.android.wrapper.WebSettingsImpl
import com.didi.onehybrid.api.IWebIndicator
import com.didi.onehybrid.api.core.IWebChromeClient
import com.didi.onehybrid.api.core.IWebSettings
import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.core.IWebViewClient
import com.didi.onehybrid.api.hundredtwentyydejbexd.WebViewFactory
import com.didi.onehybrid.api.wrapper.IRenderProcessGoneDetail
import com.didi.onehybrid.api.wrapper.IValueCallback
import com.didi.onehybrid.api.wrapper.IWebResourceRequest
import com.didi.onehybrid.api.wrapper.IWebResourceResponse
import com.didi.onehybrid.business.USER_AGENT
import com.didi.onehybrid.business.assemble.WebViewInitializer
import com.didi.onehybrid.business.function.FunctionItem
import com.didi.onehybrid.business.function.OthersItem
import com.didi.onehybrid.business.function.cache.ResourceCacheItem
import com.didi.onehybrid.business.function.cache.resourceintercept.ResourceInterceptItem
import com.didi.onehybrid.business.setting.FusionSettingSupervisor
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import com.didi.onehybrid.jsbridge.JavascriptBridge

/**
 * The container's web view: set up by WebViewInitializer, its events go to the function items (resource
 * interception, metrics and errors), and pages reach the exported modules through [getJavascriptBridge].
 */
open class FusionWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs), IWebView {

    val settingSupervisor = FusionSettingSupervisor()
    val fusionRuntimeInfo = FusionRuntimeInfo()
    private val javascriptBridge = JavascriptBridge(this)
    private val items: List<FunctionItem> = listOf(
        if (FusionEngine.getConfig().legacyCache) ResourceCacheItem(settingSupervisor, fusionRuntimeInfo)
        else ResourceInterceptItem(settingSupervisor, fusionRuntimeInfo),
        OthersItem(settingSupervisor, fusionRuntimeInfo)
    )

    init {
        val dispatcher = Dispatcher()
        WebViewInitializer(context).init(object : WebViewFactory {
            override fun createWebView(context: Context): IWebView = this@FusionWebView
        }, dispatcher, dispatcher, object : IWebIndicator {})
        val business = FusionEngine.getConfig().businessAgent?.getBusinessUA().orEmpty()
        settings.userAgentString = "${settings.userAgentString} $business $USER_AGENT OffMode/0"
        addJavascriptInterface(javascriptBridge, "andfusion")
    }

    fun getJavascriptBridge(): JavascriptBridge = javascriptBridge

    /** The activity that holds the view as its page, else the view on its own. */
    fun getContainer(): HybridableContainer = (getActivity() as? HybridableContainer)?.takeIf { it.webView === this }
        ?: object : HybridableContainer {
        override fun getActivity(): Activity? = this@FusionWebView.getActivity()
        override fun getWebView(): FusionWebView = this@FusionWebView
    }

    override fun getWebSettings(): IWebSettings = WebSettingsImpl(settings)

    override fun getView(): View = this

    override fun getActivity(): Activity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    override fun evaluateJavascript(script: String, callback: IValueCallback<String>?) {
        evaluateJavascript(script) { value: String? -> callback?.onReceiveValue(value) }
    }

    override fun setWebContentsDebugEnabled(enabled: Boolean) = WebView.setWebContentsDebuggingEnabled(enabled)

    override fun setWebViewClient(client: IWebViewClient) {
        webViewClient = object : WebViewClient() {
            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? =
                client.shouldInterceptRequest(this@FusionWebView, WebResourceRequestImpl(request))?.let { toResponse(it) }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) =
                client.onPageStarted(this@FusionWebView, url, favicon)

            override fun onPageFinished(view: WebView, url: String?) = client.onPageFinished(this@FusionWebView, url)

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                client.shouldOverrideUrlLoading(this@FusionWebView, request.url.toString())

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: android.webkit.WebResourceError) {
                if (request.isForMainFrame) settingSupervisor.markInterrupted(request.url.toString())
            }

            override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean =
                onRenderGone(RenderProcessGoneDetailImpl(detail)) || client.onRenderProcessGone(this@FusionWebView, RenderProcessGoneDetailImpl(detail))
        }
    }

    override fun setWebChromeClient(client: IWebChromeClient) {
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) = client.onProgressChanged(this@FusionWebView, newProgress)
        }
    }

    /** A subclass may handle a gone renderer itself (true) before the function items do. */
    protected open fun onRenderGone(detail: IRenderProcessGoneDetail): Boolean = false

    fun release() {
        javascriptBridge.release()
    }

    private fun toResponse(response: IWebResourceResponse): WebResourceResponse =
        response.originEntity as? WebResourceResponse ?: WebResourceResponse(
            response.mimeType, response.encoding, response.statusCode, response.reasonPhrase?.ifEmpty { null } ?: "OK",
            response.responseHeaders, response.data
        )

    /** Hands each event to the function items in turn: the first answer wins. */
    private inner class Dispatcher : IWebViewClient, IWebChromeClient {
        override fun shouldInterceptRequest(view: IWebView?, request: IWebResourceRequest?): IWebResourceResponse? =
            items.firstNotNullOfOrNull { it.shouldInterceptRequest(view, request) }

        override fun onPageStarted(view: IWebView?, url: String?, favicon: Bitmap?) = items.forEach { it.onPageStarted(view, url, favicon) }

        override fun onPageFinished(view: IWebView?, url: String?) = items.forEach { it.onPageFinished(view, url) }

        override fun shouldOverrideUrlLoading(view: IWebView?, url: String?): Boolean = items.any { it.shouldOverrideUrlLoading(view, url) }

        override fun onRenderProcessGone(view: IWebView?, detail: IRenderProcessGoneDetail): Boolean = items.any { it.onRenderProcessGone(view, detail) }

        override fun onProgressChanged(view: IWebView?, newProgress: Int) = items.forEach { it.onProgressChanged(view, newProgress) }
    }
}
