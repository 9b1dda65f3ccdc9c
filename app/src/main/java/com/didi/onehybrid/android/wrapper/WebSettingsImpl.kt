package com.didi.onehybrid.android.wrapper

import android.webkit.WebSettings
import com.didi.onehybrid.api.core.IWebSettings

/** The settings of an android.webkit.WebView (plugins and render priority are gone from current Android). */
class WebSettingsImpl(private val origin: WebSettings) : IWebSettings {
    override fun setPluginState(state: IWebSettings.PluginState?) {}
    override fun setJavaScriptEnabled(enabled: Boolean) { origin.javaScriptEnabled = enabled }
    override fun setAllowFileAccess(allow: Boolean) { origin.allowFileAccess = allow }
    override fun setDomStorageEnabled(enabled: Boolean) { origin.domStorageEnabled = enabled }
    override fun setLoadWithOverviewMode(overview: Boolean) { origin.loadWithOverviewMode = overview }
    override fun setAllowContentAccess(allow: Boolean) { origin.allowContentAccess = allow }
    override fun setDefaultTextEncodingName(encoding: String?) { origin.defaultTextEncodingName = encoding }
    override fun setUseWideViewPort(use: Boolean) { origin.useWideViewPort = use }
    override fun setCacheMode(mode: Int) { origin.cacheMode = mode }
    @Suppress("DEPRECATION")
    override fun setSaveFormData(save: Boolean) { origin.saveFormData = save }
    override fun setRenderPriority(priority: IWebSettings.RenderPriority?) {}
    override fun setMixedContentMode(mode: Int) { origin.mixedContentMode = mode }
    override fun getUserAgentString(): String = origin.userAgentString
    override fun setUserAgentString(userAgent: String?) { origin.userAgentString = userAgent }
    override fun setPageLoading(loading: Boolean) { origin.blockNetworkImage = loading }
}
