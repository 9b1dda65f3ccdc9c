package com.didi.sdk.foundation.tools;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.business.api.ContextProviderService;

/** Posts a notification of the app's channel that opens an intent. */
public final class NotificationUtils {
    private NotificationUtils() {
    }

    public static final class Config {
        final String content;
        final boolean autoCancel;
        final int requestCode;
        final int flags;
        final Intent intent;

        public Config(String content, boolean autoCancel, int requestCode, int flags, Intent intent) {
            this.content = content;
            this.autoCancel = autoCancel;
            this.requestCode = requestCode;
            this.flags = flags;
            this.intent = intent;
        }
    }

    public static Notification build(Config config) {
        Notification notification = NotificationHelper.createNotification(config.content, config.autoCancel);
        notification.contentIntent = PendingIntent.getActivity(ContextProviderService.getInstance().getAppContext(),
                config.requestCode, config.intent, config.flags | PendingIntent.FLAG_IMMUTABLE);
        return notification;
    }

    public static void show(int id, Notification notification) {
        Context context = ContextProviderService.getInstance().getAppContext();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notification);
    }
}
