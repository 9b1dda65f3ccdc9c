/*
 * Routes an SSL error decision, cancel or proceed, to the wrapped platform handler; with no
 * handler, both calls do nothing.
 */
package com.didi.onehybrid.android.hundredtwentyhwnex

import android.webkit.SslErrorHandler
import com.didi.onehybrid.api.wrapper.ISslErrorHandler

class SslErrorHandlerImpl(val origin: SslErrorHandler?): ISslErrorHandler {
    override fun cancel() {
        origin?.cancel()
    }

    override fun getOriginEntity(): Any? = origin

    override fun proceed() {
        origin?.proceed()
    }

}
