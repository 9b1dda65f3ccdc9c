/*
 * Singleton function yielding the LocalBroadcastManager for the Context that ToolsContext resolves
 * from its contextLazy.
 */
package com.didi.sdk.foundation.tools

import androidx.localbroadcastmanager.content.LocalBroadcastManager

internal object LocalBroadcastManagerClosure : () -> LocalBroadcastManager {
    /**
     * Nothing is cached in this object, so the context is resolved again on every invoke.
     */
    override fun invoke(): LocalBroadcastManager =
        LocalBroadcastManager.getInstance(ToolsContext.resolve(ToolsContext.contextLazy))
}
