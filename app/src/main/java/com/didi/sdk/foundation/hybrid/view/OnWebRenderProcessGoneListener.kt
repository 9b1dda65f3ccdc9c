package com.didi.sdk.foundation.hybrid.view

import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView

/** Decides what becomes of a web view whose renderer went away: true when it has handled it. */
interface OnWebRenderProcessGoneListener {
    fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail, isForeground: Boolean): Boolean
}
