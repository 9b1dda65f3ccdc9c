package com.didi.sdk.foundation.tools

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.sdk.business.api.ContextProviderService

/** The app's local broadcasts: receivers for actions, and sending one. */
object BroadcastUtils {
    private fun manager() = LocalBroadcastManager.getInstance(ContextProviderService.getInstance().appContext)

    @JvmStatic
    fun registerReceiver(receiver: BroadcastReceiver, vararg actions: String) {
        manager().registerReceiver(receiver, IntentFilter().apply { actions.forEach { addAction(it) } })
    }

    @JvmStatic
    fun unregisterReceiver(receiver: BroadcastReceiver) = manager().unregisterReceiver(receiver)

    @JvmStatic
    fun sendBroadcast(action: String, fill: (Intent) -> Any?) = sendLocalBroadcast(action) { fill(it) }
}
