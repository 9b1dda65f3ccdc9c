package com.didi.sdk.foundation.tools

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.ContextProviderService

/** The app's own notifications, on one channel. */
object NotificationHelper {

    private const val CHANNEL_ID = "driver_default"

    private val context: Context
        get() = ContextProviderService.getInstance().appContext

    private val manager: NotificationManager
        get() = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @JvmStatic
    fun createNotification(@StringRes content: Int, autoCancel: Boolean): Notification =
        createNotification(context.getString(content), autoCancel)

    @JvmStatic
    fun createNotification(content: String, autoCancel: Boolean): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, AppInfoService.getInstance().appName, NotificationManager.IMPORTANCE_LOW)
            )
        }
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(AppInfoService.getInstance().appLauncherIcon)
            .setContentTitle(AppInfoService.getInstance().appName)
            .setContentText(content)
            .setAutoCancel(autoCancel)
            .build()
    }

    @JvmStatic
    fun cancel(id: Int) = manager.cancel(id)
}
