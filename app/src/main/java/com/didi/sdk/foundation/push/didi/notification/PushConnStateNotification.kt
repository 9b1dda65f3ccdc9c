/*
 * Keeps a push connection service in the foreground with a notification that matches the link
 * state, and sends an online or offline broadcast action. show maps the state code to one of three
 * private methods. Each method first checks DiPushManager.isConnected() and switches between the
 * connected and connecting paths when the live state disagrees with the requested one, so the
 * notification follows the actual connection. Notifications come from a lazily loaded provider:
 * one registered through ServiceLoader, or the default provider. Every notification uses the
 * single companion id, so cancelAll removes whichever one is shown.
 */
package com.didi.sdk.foundation.push.didi.notification

import android.app.Service
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.foundation.push.PushRuntime
import com.didi.sdk.foundation.push.didi.DiPushManager
import com.didi.sdk.foundation.tools.BroadcastHelper
import com.didi.sdk.foundation.tools.NotificationHelper
import com.didichuxing.foundation.spi.ServiceLoader

/**
 * PushService连接状态前台通知
 *
 *  * 网络未连接
 *  * 已离线
 *  * 已连接
 */
class PushConnStateNotification {
    private val provider: PushNotificationProvider by lazy {
        // A provider found by ServiceLoader takes precedence. The default provider is used only
        // when get() returns null.
        val fromApi = ServiceLoader.load(PushNotificationProvider::class.java).get() ?: DefaultPushNotificationProvider()
        fromApi as PushNotificationProvider
    }

    /**
     * 显示通知
     *
     * @param state           连接网络的状态 (-1 已离线, 0 连接中, 1 已连接)
     * @param pushConnService PushConnService Service
     */
    fun show(state: Int, pushConnService: Service) {
        // Unknown codes, for example 2, are treated as connecting.
        when (state) {
            0 -> showConnectingNotification(pushConnService)
            1 -> showConnectedNotification(pushConnService)
            -1 -> showDisconnectedNotification(pushConnService)
            else -> showConnectingNotification(pushConnService)
        }
    }

    private fun showConnectedNotification(service: Service) {
        // A connected request while DiPushManager reports no connection shows the connecting
        // notification instead. That path sends the offline broadcast.
        if (!DiPushManager.isConnected()) {
            showConnectingNotification(service)
            return
        }
        val notification = provider.createForPushConnected()
        if (notification != null) {
            try {
                // stopForeground(true) removes the current notification before startForeground
                // posts the new one under the same id. Exceptions from either call are tracked and
                // logged, and the broadcast below is still sent.
                service.stopForeground(true)
                service.startForeground(notificationId, notification)
            } catch (e: Exception) {
                OmegaTracker.getInstance().trackError("PushConnStateNotification", e)
                PushRuntime.log(TAG, "Failed to showConnectedNotification." + e.localizedMessage)
            }
        }
        // The broadcast goes out even when the provider returned null and no notification was
        // shown.
        sendPushConnectedBroadcast()
    }

    private fun showDisconnectedNotification(service: Service) {
        // A disconnected request while connected is redirected to the connected path, so the
        // offline notification is never shown over a live link.
        if (DiPushManager.isConnected()) {
            showConnectedNotification(service)
            return
        }
        val notification = provider.createForPushDisconnected()
        if (notification != null) {
            try {
                service.stopForeground(true)
                service.startForeground(notificationId, notification)
            } catch (e: Exception) {
                OmegaTracker.getInstance().trackError("PushConnStateNotification", e)
                PushRuntime.log(TAG, "Failed to showDisconnectedNotification." + e.localizedMessage)
            }
        }
        sendPushDisconnectedBroadcast()
    }

    private fun showConnectingNotification(service: Service) {
        if (DiPushManager.isConnected()) {
            showConnectedNotification(service)
            return
        }
        val notification = provider.createForPushConnecting()
        if (notification != null) {
            try {
                service.stopForeground(true)
                service.startForeground(notificationId, notification)
            } catch (e: Exception) {
                OmegaTracker.getInstance().trackError("PushConnStateNotification", e)
                PushRuntime.log(TAG, "Failed to showConnectingNotification." + e.localizedMessage)
            }
        }
        // The connecting state counts as offline for listeners, so it sends the same action as
        // disconnected.
        sendPushDisconnectedBroadcast()
    }

    private fun sendPushConnectedBroadcast() {
        BroadcastHelper.sendAction("action_link_state_online")
    }

    private fun sendPushDisconnectedBroadcast() {
        BroadcastHelper.sendAction("action_link_state_offline")
    }

    companion object {
        private const val TAG = "PushNotification -> "

        /**
         * The id comes from the class object's hashCode. It gives the same value to every caller
         * in the process, which lets show and cancelAll target the same notification.
         */
        @JvmStatic
        val notificationId = PushConnStateNotification::class.java.hashCode()

        @JvmStatic
        fun cancelAll() {
            NotificationHelper.cancel(notificationId)
        }
    }
}
