package com.didi.onehybrid.api.core

/** The browser UI events of an [IWebView]. */
interface IWebChromeClient {
    fun onProgressChanged(view: IWebView?, newProgress: Int) {}
}
