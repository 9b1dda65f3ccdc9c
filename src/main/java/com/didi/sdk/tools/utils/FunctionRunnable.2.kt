package com.didi.sdk.tools.utils

private class FunctionRunnable(private val block: () -> Any) : Runnable {
    override fun run() {
        block.invoke()
    }
}
