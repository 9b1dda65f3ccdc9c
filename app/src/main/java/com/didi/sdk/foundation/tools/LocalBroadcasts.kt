package com.didi.sdk.foundation.tools

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.sdk.business.api.ContextProviderService

/** Sends a local broadcast of the action, its intent filled in by fill. */
fun sendLocalBroadcast(action: String, fill: (Intent) -> Unit) {
    val intent = Intent(action)
    fill(intent)
    LocalBroadcastManager.getInstance(ContextProviderService.getInstance().appContext).sendBroadcast(intent)
}

fun dispatch(action: String, fill: (Intent) -> Unit) = sendLocalBroadcast(action, fill)

/** Sends a local broadcast of the bare action. */
fun sendBroadcast(action: String) = sendLocalBroadcast(action) {}
