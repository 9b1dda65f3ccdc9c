/*
 * Forwards cancel and confirm to a wrapped Android JsResult; with a null result both calls do
 * nothing.
 */
package com.didi.onehybrid.android.wrapper

import android.webkit.JsResult
import com.didi.onehybrid.api.wrapper.IJsResult

class JsResultImpl(val origin: JsResult?) : IJsResult {

    override fun cancel() {
        origin?.cancel()
    }

    override fun confirm() {
        origin?.confirm()
    }

    override fun getOriginEntity(): Any? {
        return origin
    }

}
