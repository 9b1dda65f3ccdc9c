package com.didi.sdk.tools.utils.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class AlarmManagerProxyTest {
    private val context = RuntimeEnvironment.getApplication()
    private val alarms = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val operation = PendingIntent.getBroadcast(context, 0, Intent("wake"), PendingIntent.FLAG_IMMUTABLE)

    private fun freshScheduler() = ReflectionHelpers.setStaticField(AlarmManagerProxy::class.java, "instance", null)

    @Test
    fun schedulesAndCancelsWakeup() {
        freshScheduler()
        AlarmManagerProxy.scheduleExactWakeup(context, 1000L, operation)
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarms.nextScheduledAlarm!!.type)
        AlarmManagerProxy.cancel(context, operation)
        assertNull(alarms.nextScheduledAlarm)
    }

    @Test
    fun exactWakeupIsDowngradedOnXiaomi() {
        ShadowBuild.setManufacturer("Xiaomi")
        freshScheduler()
        AlarmManagerProxy.scheduleExactWakeup(context, 1000L, operation)
        assertEquals(AlarmManager.ELAPSED_REALTIME, alarms.nextScheduledAlarm!!.type)
    }
}
