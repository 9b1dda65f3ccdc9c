package com.peltelin.driver.home.component.mainview.viewholder.webviewclient

import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.didi.sdk.business.api.ActivityService
import com.didi.sdk.foundation.hybrid.view.OnWebRenderProcessGoneListener
import com.didi.sdk.foundation.hybrid.view.SimpleFusionWebView

/** The reward web card's page client: tells its listener that the page loaded or failed, and a gone renderer. */
class CustomWebViewClient(
    private val listener: OnCustomWebViewLoadListener,
    private val webView: SimpleFusionWebView,
) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String?) = listener.onLoadFinished()

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (request.isForMainFrame) listener.onLoadError()
    }

    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean =
        (listener as? OnWebRenderProcessGoneListener)
            ?.onRenderProcessGone(webView, detail, ActivityService.getInstance().isForeground) ?: false
}
