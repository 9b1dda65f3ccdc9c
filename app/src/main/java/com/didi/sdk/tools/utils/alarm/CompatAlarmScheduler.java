/*
 * Maps both exact requests onto the base class's plain scheduling, so on the devices
 * AlarmManagerProxy selects for it those alarms use ELAPSED_REALTIME and do not wake the device;
 * cancel and the plain variants are inherited unchanged.
 */
package com.didi.sdk.tools.utils.alarm;

import android.app.PendingIntent;
import android.content.Context;

final class CompatAlarmScheduler extends BaseAlarmScheduler {

    @Override
    public void scheduleExactWakeup(Context context, long delay,
                                    PendingIntent operation) {
        super.scheduleWakeup(context, delay, operation);
    }

    @Override
    public void scheduleExactRepeatingWakeup(Context context, long delay,
                                             long interval, PendingIntent operation) {
        super.scheduleRepeatingWakeup(context, delay, interval, operation);
    }
}
