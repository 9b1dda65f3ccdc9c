package com.didi.sdk.foundation.tools

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.sdk.business.api.ContextProviderService

/** Broadcasts inside the app (LocalBroadcastManager). */
object BroadcastHelper {

    private val manager: LocalBroadcastManager
        get() = LocalBroadcastManager.getInstance(ContextProviderService.getInstance().appContext)

    @JvmStatic
    fun sendAction(action: String) = manager.sendBroadcast(Intent(action))

    @JvmStatic
    fun registerReceiver(receiver: BroadcastReceiver, vararg actions: String) =
        manager.registerReceiver(receiver, IntentFilter().apply { actions.forEach { addAction(it) } })

    @JvmStatic
    fun unregisterReceiver(receiver: BroadcastReceiver) = manager.unregisterReceiver(receiver)
}
