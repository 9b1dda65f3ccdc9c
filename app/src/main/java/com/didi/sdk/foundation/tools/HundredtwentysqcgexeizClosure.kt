package com.didi.sdk.foundation.tools

import android.content.Context

internal object HundredtwentysqcgexeizClosure : () -> Context {
    override fun invoke(): Context {
        return SpiDepsApi.getAppContext()
    }
}
