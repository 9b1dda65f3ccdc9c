package com.didi.sdk.foundation.tools

import android.content.Context

internal object HundredtwentyhwnexClosure : () -> Context {
    override fun invoke(): Context = SpiDepsApi.getApp()
}
