/*
 * Adapts a Kotlin lambda to a Runnable and discards the lambda's result.
 */
package com.didi.sdk.tools.utils

internal class FunctionRunnable(private val function: () -> Any) : Runnable {
    override fun run() {
        function.invoke()
    }
}
