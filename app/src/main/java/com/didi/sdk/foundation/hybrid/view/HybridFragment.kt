package com.didi.sdk.foundation.hybrid.view

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.didi.onehybrid.container.FusionWebView
import com.didi.sdk.foundation.hybrid.utils.WebViewUtils
import com.peltelin.driver.R

/**
 * A web page as a part of a screen: shows the URL of its arguments ([KEY_URL]) in a FusionWebView. A subclass with a
 * layout of its own holds the web view there (R.id.web_view); the page's load end and errors come to [onPageFinished]
 * and [onReceiveError].
 */
open class HybridFragment : Fragment(), HybridContainer, HybridView {
    private var fusionWebView: FusionWebView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        FusionWebView(requireContext()).also { view ->
            fusionWebView = view
            arguments?.getString(KEY_URL)?.let { view.loadUrl(it) }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (fusionWebView == null) fusionWebView = view.findViewById(R.id.web_view)
        val webView = fusionWebView ?: return
        val client = webView.webViewClient
        webView.webViewClient = object : WebViewClient() {
            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest) = client.shouldInterceptRequest(view, request)

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) = client.onPageStarted(view, url, favicon)

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) = client.shouldOverrideUrlLoading(view, request)

            override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail) = client.onRenderProcessGone(view, detail)

            override fun onPageFinished(view: WebView, url: String?) {
                client.onPageFinished(view, url)
                this@HybridFragment.onPageFinished(url)
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                client.onReceivedError(view, request, error)
                if (request.isForMainFrame) onReceiveError(request.url.toString(), error.errorCode, error.description?.toString())
            }
        }
    }

    /** The page has loaded. */
    open fun onPageFinished(url: String?) {}

    /** The page could not load. */
    open fun onReceiveError(url: String?, errorCode: Int, description: String?) {}

    override fun onDestroyView() {
        WebViewUtils.destroyFusionWebView(fusionWebView)
        fusionWebView = null
        super.onDestroyView()
    }

    override fun onPageShow() {
        fusionWebView?.onResume()
    }

    override fun getWebView(): FusionWebView = fusionWebView!!

    companion object {
        const val KEY_URL = "webview_url"
    }
}
