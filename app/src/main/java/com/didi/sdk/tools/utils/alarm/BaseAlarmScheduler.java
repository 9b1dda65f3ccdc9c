/*
 * Schedules and cancels AlarmManager alarms on the boot-based elapsed-realtime clock. Each method
 * fetches the alarm service and returns silently when the context, the PendingIntent or the
 * service is null. Each schedule method cancels the PendingIntent first, so a new call replaces
 * any alarm already set for the same intent. The exact variants use the wakeup clock type, which
 * wakes a sleeping device; the others use ELAPSED_REALTIME, which is delivered only once the
 * device is awake. CompatAlarmScheduler overrides the exact variants.
 */
package com.didi.sdk.tools.utils.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.SystemClock;

import com.peltelin.driver.util.SystemServiceUtil;

class BaseAlarmScheduler {

    public void scheduleWakeup(Context context, long delay,
                               PendingIntent operation) {
        if (context == null || operation == null) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) SystemServiceUtil.getSystemService(context,
            Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        alarmManager.cancel(operation);
        // Trigger time is delay milliseconds from now on a clock unaffected by wall-clock changes,
        // e.g. elapsedRealtime 100000 and delay 5000 give 105000.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME,
            SystemClock.elapsedRealtime() + delay,
            operation);
    }


    public void scheduleExactWakeup(Context context, long delay,
                                    PendingIntent operation) {
        if (context == null || operation == null) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) SystemServiceUtil.getSystemService(context,
            Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        alarmManager.cancel(operation);
        // Same timing as scheduleWakeup, but ELAPSED_REALTIME_WAKEUP wakes the device if it is
        // asleep when the alarm is due.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
            SystemClock.elapsedRealtime() + delay,
            operation);
    }


    public void scheduleRepeatingWakeup(Context context, long delay,
                                        long interval, PendingIntent operation) {
        if (context == null || operation == null) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) SystemServiceUtil.getSystemService(context,
            Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        alarmManager.cancel(operation);
        // First delivery at now plus delay, then every interval milliseconds until cancelled with
        // the same PendingIntent.
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME,
            SystemClock.elapsedRealtime() + delay,
            interval, operation);
    }


    public void scheduleExactRepeatingWakeup(Context context, long delay,
                                             long interval, PendingIntent operation) {
        if (context == null || operation == null) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) SystemServiceUtil.getSystemService(context,
            Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        alarmManager.cancel(operation);
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
            SystemClock.elapsedRealtime() + delay,
            interval, operation);
    }

    /**
     * Removes any alarm set with a matching PendingIntent; nothing happens if none is set.
     */
    public void cancel(Context context, PendingIntent operation) {
        if (context == null || operation == null) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) SystemServiceUtil.getSystemService(context,
            Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        alarmManager.cancel(operation);
    }
}
