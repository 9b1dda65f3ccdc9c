package com.didi.onehybrid.api.core

import android.graphics.Bitmap
import com.didi.onehybrid.api.wrapper.IRenderProcessGoneDetail
import com.didi.onehybrid.api.wrapper.IWebResourceRequest
import com.didi.onehybrid.api.wrapper.IWebResourceResponse

/** The page load events of an [IWebView]; each answers as a plain web view would by default. */
interface IWebViewClient {
    fun shouldInterceptRequest(view: IWebView?, request: IWebResourceRequest?): IWebResourceResponse? = null

    fun onPageStarted(view: IWebView?, url: String?, favicon: Bitmap?) {}

    fun onPageFinished(view: IWebView?, url: String?) {}

    fun shouldOverrideUrlLoading(view: IWebView?, url: String?): Boolean = false

    fun onRenderProcessGone(view: IWebView?, detail: IRenderProcessGoneDetail): Boolean = false
}
