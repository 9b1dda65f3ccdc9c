package com.didi.onehybrid.util

import com.didi.onehybrid.api.core.IWebView

object FusionWebUtil {
    fun isWebUrl(url: String): Boolean = url.startsWith("http://", true) || url.startsWith("https://", true)

    fun injectJs(view: IWebView?, js: String) {
        if (js.isNotEmpty()) view?.loadUrl(js)
    }
}
