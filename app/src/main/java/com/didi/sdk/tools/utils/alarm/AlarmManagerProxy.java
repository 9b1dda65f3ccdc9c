/*
 * Static entry point that forwards alarm scheduling and cancellation to one scheduler, created on
 * first use and kept in a static field. getAlarmScheduler chooses CompatAlarmScheduler for
 * Xiaomi-like devices, the K-TOUCH S2 model or HUAWEI manufacturer, and BaseAlarmScheduler for
 * everything else. Every public method only delegates, so callers never pick a scheduler
 * themselves.
 */
package com.didi.sdk.tools.utils.alarm;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import com.didichuxing.security.safecollector.DeviceInfoCollector;

/**
 * 该类是AlarmManager的代理类.
 */

public final class AlarmManagerProxy {

    private static volatile BaseAlarmScheduler instance = null;

    private AlarmManagerProxy() {
    }

    public static void scheduleWakeup(Context context, long delay,
                                      PendingIntent operation) {
        getAlarmScheduler().scheduleWakeup(context, delay, operation);
    }

    public static void scheduleExactWakeup(Context context, long delay,
                                           PendingIntent operation) {
        getAlarmScheduler().scheduleExactWakeup(context, delay, operation);
    }

    public static void scheduleRepeatingWakeup(Context context, long delay,
                                               long interval, PendingIntent operation) {
        getAlarmScheduler().scheduleRepeatingWakeup(context, delay, interval, operation);
    }

    public static void scheduleExactRepeatingWakeup(Context context, long delay,
                                                    long interval, PendingIntent operation) {
        getAlarmScheduler().scheduleExactRepeatingWakeup(context, delay, interval, operation);
    }

    public static void cancel(Context context, PendingIntent operation) {
        getAlarmScheduler().cancel(context, operation);
    }

    /**
     * Synchronized so concurrent first calls create just one scheduler; the device checks run only
     * once because manufacturer and model do not change while running.
     */
    private static synchronized BaseAlarmScheduler getAlarmScheduler() {
        if (instance == null) {
            if (isXiaomiDevice()
                    || "K-TOUCH S2".equalsIgnoreCase(DeviceInfoCollector.getModel())
                    || "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)) {
                instance = new CompatAlarmScheduler();
            } else {
                instance = new BaseAlarmScheduler();
            }
        }
        return instance;
    }

    //小米设备唤醒单独处理
    static boolean isXiaomiDevice() {
        // Manufacturer is compared ignoring case, but the model prefix checks are case-sensitive
        // and cover only the spellings MI and mi.
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER)
                || DeviceInfoCollector.getModel().startsWith("MI")
                || DeviceInfoCollector.getModel().startsWith("mi");
    }
}
