/*
 * Creates Android notification channels on first request and returns their IDs, so callers can
 * post notifications against them. Each public getter first runs its private create method. That
 * method fetches and caches the shared NotificationManager and, on API 26 and above, registers its
 * channel once, guarded by a per-channel static flag. notify and isChannelMuted use only the
 * cached manager, so they do nothing (or report unmuted) until some getter has run in the process.
 */
package com.didi.support.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.peltelin.driver.util.SystemServiceUtil;

/**
 * 显示通知的工具，用来显示通知
 */
public class NotificationChannelManager {
    /**
     * These IDs are what the getters return and what isChannelMuted looks up; the system keys
     * channels by ID.
     */
    private static final String CHANNEL_NEW_MESSAGE = "notification_channel_new_message";
    private static final String CHANNEL_BUSINESS = "notification_channel_business";
    private static final String CHANNEL_FOREGROUND_SERVICE =
            "notification_channel_foreground_service";
    private static final String CHANNEL_UPGRADE_DOWNLOAD =
            "notification_channel_upgrade_download";
    private static final String CHANNEL_OTHER = "notification_channel_other";

    /**
     * Per-process flags, each set right after its channel is registered so later getter calls skip
     * re-registration; they reset when the process restarts.
     */
    private static boolean createdNewMessage;
    private static boolean createdBusiness;
    private static boolean createdForegroundService;
    private static boolean createdUpgradeDownload;
    private static boolean createdOther;

    /**
     * Cached on first use by ensureNotificationManager and shared by every method; it stays null
     * until a getter has run.
     */
    private static NotificationManager notificationManager;

    /**
     * The ID is returned even below API 26 or without a manager; in those cases the channel simply
     * isn't created.
     */
    public static String getNewMessageChannel(Context context) {
        createNewMessageChannel(context);
        return CHANNEL_NEW_MESSAGE;
    }

    public static String getBusinessChannel(Context context) {
        createBusinessChannel(context);
        return CHANNEL_BUSINESS;
    }

    public static String getForegroundServiceChannel(Context context) {
        createForegroundServiceChannel(context);
        return CHANNEL_FOREGROUND_SERVICE;
    }

    public static String getUpgradeDownloadChannel(Context context) {
        createUpgradeDownloadChannel(context);
        return CHANNEL_UPGRADE_DOWNLOAD;
    }

    public static String getOtherChannel(Context context) {
        createOtherChannel(context);
        return CHANNEL_OTHER;
    }

    private static void ensureNotificationManager(Context context) {
        // Only a non-null lookup sticks; if the lookup yields null, the next call tries again.
        if (null == notificationManager) {
            notificationManager =
                    (NotificationManager)SystemServiceUtil.getSystemService(context,
                    Context.NOTIFICATION_SERVICE);
        }
    }

    /**
     * Reads the channel's current importance, which the user can lower in settings; importance 0
     * (IMPORTANCE_NONE) counts as muted. Returns false below API 26, before any getter has cached
     * the manager, or when no channel has that ID.
     */
    public static boolean isChannelMuted(String channelId) {
        boolean muted = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                null != notificationManager) {
            NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
            muted =  channel != null && channel.getImportance() == 0;
        }
        return muted;
    }

    /**
     * Drops the notification silently if no getter has initialised the manager yet.
     */
    public static void notify(int notificationId, Notification notification) {
        if (notificationManager != null) {
            notificationManager.notify(notificationId, notification);
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private static void createNewMessageChannel(Context context) {
        ensureNotificationManager(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                null != notificationManager &&
                !createdNewMessage) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_NEW_MESSAGE,
                    context.getString(R.string.support_notification_new_message),
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
            // The flag is set only after registration, so the channel is re-registered on the next
            // call if anything before this point throws.
            createdNewMessage = true;
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private static void createBusinessChannel(Context context) {
        ensureNotificationManager(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                null != notificationManager &&
                !createdBusiness) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_BUSINESS,
                    context.getString(R.string.support_notification_business),
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
            createdBusiness = true;
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private static void createForegroundServiceChannel(Context context) {
        ensureNotificationManager(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && null != notificationManager &&
                !createdForegroundService) {
            NotificationChannel notificationChannel =
                    new NotificationChannel(CHANNEL_FOREGROUND_SERVICE,
                    context.getString(R.string.support_notification_foreground_service),
                    NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(notificationChannel);
            createdForegroundService = true;
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private static void createUpgradeDownloadChannel(Context context) {
        ensureNotificationManager(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                null != notificationManager &&
                !createdUpgradeDownload) {
            NotificationChannel notificationChannel =
                    new NotificationChannel(CHANNEL_UPGRADE_DOWNLOAD,
                    context.getString(R.string.support_notification_upgrade_download),
                    NotificationManager.IMPORTANCE_DEFAULT);
            // Lights, vibration and sound are turned off before registration because an app cannot
            // change these settings once the channel exists; only the user can.
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            notificationManager.createNotificationChannel(notificationChannel);
            createdUpgradeDownload = true;
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private static void createOtherChannel(Context context) {
        ensureNotificationManager(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                null != notificationManager &&
                !createdOther) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_OTHER,
                    context.getString(R.string.support_notification_other),
                    NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(notificationChannel);
            createdOther = true;
        }
    }
}
