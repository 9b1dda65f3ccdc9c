package com.didi.sdk.foundation.tools

internal object HundredtwentyhwnexClosure2 : () -> Boolean {
    override fun invoke(): Boolean = SpiDepsApi.isDebuggable()
}
