/*
 * Supplies the application Context on each call by delegating to SpiDepsApi.getAppContext().
 */
package com.didi.sdk.foundation.tools

import android.content.Context

internal object AppContextClosure : () -> Context {
    override fun invoke(): Context {
        return SpiDepsApi.getAppContext()
    }
}
