package com.didi.sdk.foundation.tools

import androidx.localbroadcastmanager.content.LocalBroadcastManager

internal object HundredtwentyhwnexClosure3 : () -> LocalBroadcastManager {
    override fun invoke(): LocalBroadcastManager =
        LocalBroadcastManager.getInstance(ToolsContext.resolve(ToolsContext.contextLazy))
}
