/*
 * Declares how callers obtain an IWebView built from an Android Context.
 */
package com.didi.onehybrid.api.hundredtwentyydejbexd

import android.content.Context

import com.didi.onehybrid.api.core.IWebView

interface WebViewFactory {

    fun createWebView(context: Context): IWebView
}
