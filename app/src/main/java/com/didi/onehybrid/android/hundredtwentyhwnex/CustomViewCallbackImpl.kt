/*
 * Adapts the platform full-screen custom view callback to ICustomViewCallback by forwarding the
 * hide notification; with a null origin, it does nothing.
 */
package com.didi.onehybrid.android.hundredtwentyhwnex

import android.webkit.WebChromeClient.CustomViewCallback
import com.didi.onehybrid.api.wrapper.ICustomViewCallback

class CustomViewCallbackImpl(val origin: CustomViewCallback?): ICustomViewCallback {

    override fun getOriginEntity(): Any? = origin

    override fun onCustomViewHidden() {
        origin?.onCustomViewHidden()
    }
}
