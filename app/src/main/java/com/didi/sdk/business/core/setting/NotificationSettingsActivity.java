package com.didi.sdk.business.core.setting;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/** The app's notification settings: the system's page of the app's notifications. */
public class NotificationSettingsActivity {
    public static void start(Context context) {
        Intent notificationSettings = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        notificationSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(notificationSettings);
    }
}
