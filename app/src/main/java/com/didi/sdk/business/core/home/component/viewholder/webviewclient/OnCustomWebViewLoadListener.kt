/*
 * Callbacks through which WebView loading reports a finished page or a load error.
 */
package com.didi.sdk.business.core.home.component.viewholder.webviewclient

interface OnCustomWebViewLoadListener {
    /**
     * WebView加载页面完毕
     */
    fun onLoadFinished()

    /**
     * WebView加载页面发现有错误
     */
    fun onLoadError()
}
