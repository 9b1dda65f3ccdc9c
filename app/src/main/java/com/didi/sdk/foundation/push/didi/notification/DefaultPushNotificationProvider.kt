/*
 * Builds the foreground notification for each push connection state: connecting, connected and
 * disconnected. Each method asks the notification config provider, reached through the push
 * service config callback, for a title. It falls back to a bundled string resource when no title
 * comes back or the title is empty. The class is open so that an app can override the methods to
 * change the notification's look.
 */
package com.didi.sdk.foundation.push.didi.notification

import android.app.Notification
import com.didi.sdk.business.api.hundredtwentyydejbexd.PushConfig
import com.didi.sdk.business.api.push.PushServiceProvider
import com.didi.sdk.foundation.push.R
import com.didi.sdk.foundation.tools.NotificationHelper
import com.didi.sdk.tools.utils.StringUtils

/**
 * 默认的实现, 用于SDK的前台保活
 */
open class DefaultPushNotificationProvider : PushNotificationProvider {

    /**
     * The getter runs on every access, so a callback set or changed at runtime is picked up by the
     * next notification. It yields null when the callback is not set.
     */
    private val notificationConfig: PushConfig.NotificationConfigProvider?
        get() {
            val config = PushServiceProvider.getInstance().pushConfig
            return config.callback?.getNotificationConfigProvider()
        }

    /**
     * 正在连接
     */
    override fun createForPushConnecting(): Notification? {
        val configProvider = notificationConfig
        val title = configProvider?.getPushConnectingTitle()
        //使用默认UI风格, 对特殊的APP, 在子类覆写
        if (!StringUtils.isEmpty(title)) {
            return NotificationHelper.createNotification(title!!, false)
        }
        // This is reached when the callback or provider is absent, or when the provider returns a
        // null or empty title.
        return NotificationHelper.createNotification(R.string.push_notification_connecting_content, false)
    }

    /**
     * 已连接
     */
    override fun createForPushConnected(): Notification? {
        val configProvider = notificationConfig
        val title = configProvider?.getPushConnectedTitle()
        //使用默认UI风格, 对特殊的APP, 在子类覆写
        if (!StringUtils.isEmpty(title)) {
            return NotificationHelper.createNotification(title!!, false)
        }
        // This is the same fallback as in the connecting case, using the connected string
        // resource.
        return NotificationHelper.createNotification(R.string.push_notification_connected_content, false)
    }

    /**
     * 已掉线
     */
    override fun createForPushDisconnected(): Notification? {
        val configProvider = notificationConfig
        val title = configProvider?.getPushDisconnectedTitle()
        //使用默认UI风格, 对特殊的APP, 在子类覆写
        if (!StringUtils.isEmpty(title)) {
            return NotificationHelper.createNotification(title!!, false)
        }
        // This is the same fallback, using the offline string resource.
        return NotificationHelper.createNotification(R.string.push_notification_offline_content, false)
    }

}
