package com.peltelin.driver.other.privacy

import android.webkit.WebView
import android.webkit.WebViewClient
import com.didi.sdk.business.api.DialogService

class PrivacyWebViewClient internal constructor(webView: WebView) : WebViewClient() {
    
    // DialogService shows its dialogs over the top activity (ActivityService): no activity to hand it here.
    
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val handled = PrivacyProtocolManager.webHandler.handleUrl(view.context, url)
        if (!handled) {
            view.loadUrl(url)
        }
        return true
    }
    
    override fun onLoadResource(view: WebView?, url: String?) {
        // The net library has no URL conversion (NetService.sanitizeUrl): the original URL is loaded
        super.onLoadResource(view, url ?: return)
    }
    
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        DialogService.getInstance().dismiss()
    }
}
