/*
 * Singleton zero-argument function returning the Context from SpiDepsApi.getApp() on each call.
 */
package com.didi.sdk.foundation.tools

import android.content.Context

internal object AppClosure : () -> Context {
    override fun invoke(): Context = SpiDepsApi.getApp()
}
