/*
 * Wraps a possibly null platform value callback so that values sent through IValueCallback reach
 * it.
 */
package com.didi.onehybrid.android.hundredtwentyhwnex

import android.webkit.ValueCallback
import com.didi.onehybrid.api.wrapper.IValueCallback
import com.didi.onehybrid.util.hundredtwentyydejbexd.FusionLog

class ValueCallbackWrapper<T>(val callback: ValueCallback<T>?) : IValueCallback<T> {

    override fun onReceiveValue(value: T) {
        // Logs even when callback is null and no value is delivered.
        FusionLog.log("onReceiveValue $callback")
        callback?.onReceiveValue(value)
    }

    override fun getOriginEntity(): Any? = callback

}
