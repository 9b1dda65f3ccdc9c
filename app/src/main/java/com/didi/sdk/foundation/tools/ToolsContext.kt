package com.didi.sdk.foundation.tools

import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/** The tools' lazily resolved context, debug flag and in-app broadcast manager. */
internal object ToolsContext {
    val appLazy: Lazy<Context> = lazy(HundredtwentyhwnexClosure)
    val contextLazy: Lazy<Context> = lazy(HundredtwentysqcgexeizClosure)
    val debugLazy: Lazy<Boolean> = lazy(HundredtwentyhwnexClosure2)
    val broadcastLazy: Lazy<LocalBroadcastManager> = lazy(HundredtwentyhwnexClosure3)

    fun <T> resolve(lazy: Lazy<T>): T = lazy.value
}
