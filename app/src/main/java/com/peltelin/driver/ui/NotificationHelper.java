/*
 * Builds notifications that open a given activity, registers the shared channel, and posts or
 * cancels them by id; it also collapses the status bar through reflection. buildNotification is
 * the common path for both getNotification overloads and showNotification, and it calls
 * createChannel, which also fills the notificationManager field used by showNotification and
 * cancelNotification. Until a notification is built or createChannel is called, that field is null
 * and cancelNotification does nothing.
 */
package com.peltelin.driver.ui;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.peltelin.driver.R;
import com.peltelin.driver.app.DriverApplication;
import com.peltelin.driver.app.ConfigCenter;
import com.peltelin.driver.startpage.StartActivity;
import com.peltelin.driver.util.NotificationUtil;
import com.peltelin.driver.util.SystemServiceUtil;
import com.peltelin.driver.util.OrderUtils;

import java.lang.reflect.Method;

public class NotificationHelper {

    private NotificationManager notificationManager;

    /**
     * Title is the push title formatted with the app name; the result is dismissible and opens
     * StartActivity.
     */
    private Notification buildFromResource(int messageId) {
        String message = DriverApplication.getInstance().getString(messageId);
        return buildNotification(
                DriverApplication.getInstance().getString(R.string.hh_main_push_notification_title, ConfigCenter.getAppName()),
                message,
                false,
                StartActivity.class);
    }

    private Notification buildNotification(String title, String message, boolean isOngoing, Class targetClass) {
        Application application = DriverApplication.getInstance();
        Intent notificationIntent = new Intent();
        // Only for StartActivity does the intent carry the MAIN action and LAUNCHER category,
        // matching the launcher's own intent, so with RESET_TASK_IF_NEEDED a tap brings the app
        // forward as tapping its icon would.
        if (targetClass == StartActivity.class) {
            notificationIntent.setAction(Intent.ACTION_MAIN);
            notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        }
        notificationIntent.setClass(application, targetClass);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // Request code 0 with FLAG_UPDATE_CURRENT makes builds for the same target class share one
        // PendingIntent; a mutability flag is required on Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(application, 0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // This id must match the channel registered in createChannel, or Android 8 and later will
        // not show the notification.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(application, "channel-1");
        mBuilder.setContentIntent(pendingIntent);
        mBuilder.setContentTitle((CharSequence) title);
        // An empty message leaves only the title, with no body text or ticker.
        if (!OrderUtils.isEmpty(message)) {
            mBuilder.setContentText((CharSequence) message);
            mBuilder.setTicker((CharSequence) message);
        }
        mBuilder.setSmallIcon(R.drawable.ic_launcher);
        mBuilder.setOngoing(isOngoing);
        mBuilder.setAutoCancel(!isOngoing);
        mBuilder.setLargeIcon(NotificationUtil.getLargeIcon());
        Notification notification = mBuilder.build();
        if (isOngoing) {
            // For ongoing notifications the flags are set outright, then the no-clear and
            // foreground-service bits are added.
            notification.flags = Notification.FLAG_ONGOING_EVENT;
            notification.flags |= Notification.FLAG_NO_CLEAR;
            notification.flags |= Notification.FLAG_FOREGROUND_SERVICE;
        }

        createChannel();

        return notification;
    }

    /**
     * 创建Notification Channel, 不调用就无法显示通知
     */
    public void createChannel() {
        // Fetched before the version check so notify and cancel also work below Android 8, where
        // no channel is needed.
        notificationManager = (NotificationManager) SystemServiceUtil.getSystemService(DriverApplication.getInstance(), Context.NOTIFICATION_SERVICE);
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        NotificationChannel mChannel = new NotificationChannel("channel-1", "peltelin-driver", importance);
        mChannel.setDescription(DriverApplication.getInstance().getResources()
                .getString(R.string.hh_main_push_notification_title, ConfigCenter.getAppName()));
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(mChannel);
        }
    }

    public Notification getNotification(int messageId) {
        return buildFromResource(messageId);
    }

    public Notification getNotification(String message) {
        return buildNotification(
                DriverApplication.getInstance().getString(R.string.hh_main_push_notification_title, ConfigCenter.getAppName()), message, false,
                StartActivity.class);
    }

    /**
     * Building also refreshes notificationManager; posting again with the same id replaces the
     * shown notification.
     */
    public void showNotification(String title, String message, Class targetClass, boolean isOngoing, int notificationId) {
        Notification notification = buildNotification(title, message, isOngoing, targetClass);

        if (notificationManager != null) {
            notificationManager.notify(notificationId, notification);
        }
    }

    public void cancelNotification(int notificationId) {
        if (notificationManager != null) {
            notificationManager.cancel(notificationId);
        }
    }

    public static void collapseStatusBar(Context context) {
        try {
            // The status bar service has no public API, so the method is looked up by name:
            // collapse up to API 16, collapsePanels after. Any failure, including a null service
            // or a missing method, is caught and only printed.
            Object statusBarService = SystemServiceUtil.getSystemService(context, "statusbar");
            Method collapse = null;

            if (Build.VERSION.SDK_INT <= 16) {
                collapse = statusBarService.getClass().getMethod("collapse");
            } else {
                collapse = statusBarService.getClass().getMethod("collapsePanels");
            }

            collapse.invoke(statusBarService);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
