package com.didi.sdk.foundation.hybrid.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.didi.onehybrid.container.FusionWebView
import com.didi.sdk.foundation.hybrid.utils.WebViewUtils

/** A web page as a part of a screen: shows the URL of its arguments ([KEY_URL]) in a FusionWebView. */
open class HybridFragment : Fragment(), HybridContainer, HybridView {
    private var fusionWebView: FusionWebView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        FusionWebView(requireContext()).also { view ->
            fusionWebView = view
            arguments?.getString(KEY_URL)?.let { view.loadUrl(it) }
        }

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
        const val KEY_URL = "url"
    }
}
