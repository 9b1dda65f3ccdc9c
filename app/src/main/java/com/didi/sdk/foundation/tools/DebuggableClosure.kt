/*
 * Singleton zero-argument function reporting SpiDepsApi.isDebuggable() afresh on every invocation.
 */
package com.didi.sdk.foundation.tools

internal object DebuggableClosure : () -> Boolean {
    override fun invoke(): Boolean = SpiDepsApi.isDebuggable()
}
