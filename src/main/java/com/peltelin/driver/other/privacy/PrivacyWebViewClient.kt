package com.peltelin.driver.other.privacy

import android.app.Activity
import android.webkit.WebView
import android.webkit.WebViewClient
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.foundation.net.NetService

class PrivacyWebViewClient internal constructor(webView: WebView) : WebViewClient() {
    
    init {
        DialogService.getInstance().setActivity(webView.context as? Activity)
    }
    
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val handled = PrivacyProtocolManager.webHandler.handleUrl(view.context, url)
        if (!handled) {
            view.loadUrl(url)
        }
        return true
    }
    
    override fun onLoadResource(view: WebView?, url: String?) {
        // Falls back to the original URL when the conversion fails or yields null
        super.onLoadResource(view, (try { NetService.sanitizeUrl(url) } catch (t: Throwable) { null }) ?: url ?: return)
    }
    
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        val activity = view?.context as? Activity
        DialogService.getInstance().dismiss(activity)
    }
}
