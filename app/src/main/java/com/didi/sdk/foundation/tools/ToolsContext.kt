package com.didi.sdk.foundation.tools

import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/** The tools' lazily resolved context, debug flag and in-app broadcast manager. */
internal object ToolsContext {
    val appLazy: Lazy<Context> = lazy(AppClosure)
    val contextLazy: Lazy<Context> = lazy(AppContextClosure)
    val debugLazy: Lazy<Boolean> = lazy(DebuggableClosure)
    val broadcastLazy: Lazy<LocalBroadcastManager> = lazy(LocalBroadcastManagerClosure)

    fun <T> resolve(lazy: Lazy<T>): T = lazy.value
}
