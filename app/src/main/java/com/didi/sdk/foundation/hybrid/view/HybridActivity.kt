package com.didi.sdk.foundation.hybrid.view

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.didi.onehybrid.container.FusionWebView
import com.didi.sdk.business.api.H5Router
import com.didi.sdk.foundation.hybrid.utils.WebViewUtils

/** The app's web page screen: shows the URL of the view intent (H5Router) in a FusionWebView. */
class HybridActivity : FragmentActivity(), HybridContainer {
    private lateinit var webView: FusionWebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = FusionWebView(this)
        setContentView(webView)
        intent.getStringExtra(H5Router.EXTRA_TITLE)?.let { title = it }
        intent.dataString?.let { webView.loadUrl(it) }
    }

    override fun onDestroy() {
        WebViewUtils.destroyFusionWebView(webView)
        super.onDestroy()
    }

    override fun getActivity(): Activity = this

    override fun getWebView(): FusionWebView = webView
}
