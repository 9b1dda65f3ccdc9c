package com.didi.sdk.foundation.push.didi.notification

import android.app.Notification

/** The foreground notifications of the push connection; an app may register its own. */
interface PushNotificationProvider {

    fun createForPushConnecting(): Notification?

    fun createForPushConnected(): Notification?

    fun createForPushDisconnected(): Notification?
}
