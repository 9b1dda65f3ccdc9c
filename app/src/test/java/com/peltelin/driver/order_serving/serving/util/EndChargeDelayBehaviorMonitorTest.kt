package com.peltelin.driver.order_serving.serving.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.didi.sdk.foundation.push.waitFor
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.didichuxing.apollo.sdk.Apollo
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EndChargeDelayBehaviorMonitorTest {
    private val behaviors = mutableSetOf<Int>()
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            behaviors.add(intent.getIntExtra(EndChargeDelayBehaviorMonitor.EXTRA_KEY_BEHAVIOR, 0))
        }
    }

    private fun toggles(): JsonObject {
        Apollo.getToggle("any") // the settings file read
        return Apollo::class.java.getDeclaredField("toggles").apply { isAccessible = true }.get(null) as JsonObject
    }

    // the driver's fix, lat metres north of 31.23, 121.47
    private fun driverAt(metresNorth: Double) = shadowOf(RuntimeEnvironment.getApplication()
        .getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(
        Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.23 + metresNorth / 111_000; longitude = 121.47; time = 1 })

    private fun order(id: String, metresNorth: Double, enabled: Boolean = true) =
        NOrderInfo(id, mToLat = 31.23 + metresNorth / 111_000, mToLng = 121.47, endChargeMonitorEnabled = enabled)

    @After
    fun tearDown() {
        toggles().remove("hh_driver_going_endcharge_policy")
        BroadcastUtils.unregisterReceiver(receiver)
        BroadcastUtils.sendBroadcast("action_order_serving_activity_finished") {} // the monitors stop
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aMonitorStartsOnlyUnderItsToggleForAnEnabledOrderNearItsDestinationOnce() {
        driverAt(0.0)
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(order("ecm-1", 0.0), 50)) // toggle off
        toggles().add("hh_driver_going_endcharge_policy", JsonParser.parseString("""{"allow": true}"""))
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(order("ecm-1", 0.0, enabled = false), 50))
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(order("ecm-1", 0.0), 250)) // over distance_a
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(order("ecm-1", 300.0), 50)) // the driver already away
        assertNotNull(EndChargeDelayBehaviorMonitor.newInstance(order("ecm-1", 0.0), 50))
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(order("ecm-1", 0.0), 50)) // already monitored
    }

    @Test
    fun stayingAtTheDestinationAndMovingAwayAreEachReported() {
        toggles().add("hh_driver_going_endcharge_policy", JsonParser.parseString("""{"allow": true, "params": {"stay_x": 1}}"""))
        BroadcastUtils.registerReceiver(receiver, EndChargeDelayBehaviorMonitor.ACTION_END_CHARGE_BEHAVIOR_TIMEOUT)
        driverAt(0.0)
        EndChargeDelayBehaviorMonitor.newInstance(order("ecm-stay", 0.0), 0)!!.start()
        EndChargeDelayBehaviorMonitor.newInstance(order("ecm-away", 150.0), 150)!!.start()
        driverAt(-150.0) // 150 m from the one destination, 300 m from the other
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // past stay_x
        waitFor { behaviors.size == 2 }
        assertEquals(setOf(EndChargeDelayBehaviorMonitor.BEHAVIOR_STAY_AROUND_DEST_WITHOUT_END_CHARGE,
            EndChargeDelayBehaviorMonitor.BEHAVIOR_STAY_AWAY_FROM_DEST_WITHOUT_END_CHARGE), behaviors)
    }
}
