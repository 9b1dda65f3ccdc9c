package com.peltelin.driver.home

import android.Manifest
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.push.PushServiceProvider
import com.didi.sdk.business.core.broadorder.api.hundredtwentyzbpvfm.SerialOrderKeys
import com.didi.sdk.foundation.passport.hundredtwentyzbpvfm.DriverInfo
import com.peltelin.driver.Pages
import com.peltelin.driver.home.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import standin.Backend
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    @get:Rule
    val pages = Pages

    private val app get() = RuntimeEnvironment.getApplication()

    private fun asked(endpoint: String) = Backend.SEEN.count { it.startsWith("/$endpoint/") }

    /** The endpoint's requests once none has come for half a second (a loaded machine answers late). */
    private fun settled(endpoint: String): Int {
        var count = -1
        while (count != asked(endpoint)) {
            count = asked(endpoint)
            Thread.sleep(500)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return count
    }

    @Before
    fun driver() {
        signIn()
    }

    @After
    fun clear() = signOut()

    /** An allowed driver with the location permission gets the hot map and the place every 180 s, until the home goes. */
    @Test
    fun pollsHotMapAndPlaceUntilCleared() {
        DriverInfo.getInstance(app).putInt(DriverInfoService.ACCESS_STATE_KEY, 2)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val home = Pages.start(MainActivity::class.java)
        waitUntil { asked("dLocInfo") > 0 && asked("dPopInfo") > 0 }
        val loc = settled("dLocInfo")
        val hotMap = settled("dPopInfo")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(180))
        waitUntil { asked("dLocInfo") > loc && asked("dPopInfo") > hotMap }
        assertTrue(asked("dLocInfo") > loc && asked("dPopInfo") > hotMap)
        home.pause().stop().destroy()
        val polled = settled("dLocInfo")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(400))
        assertEquals(polled, settled("dLocInfo"))
    }

    /** The home's first location fix connects the push the app's start set up. */
    @Test
    fun theFirstFixConnectsThePush() {
        val push = PushServiceProvider.getInstance()
        push.stopPush()
        signInInACity()
        val home = Pages.start(MainActivity::class.java)
        waitUntil { push.isDiPushConnected }
        home.pause().stop().destroy()
        assertTrue(push.isDiPushConnected)
    }

    /** Grab success, day info and payment refresh the home; a paid order's payment is spoken. */
    @Test
    fun broadcastsRefreshAndPaymentIsSpoken() {
        val store = ViewModelStore()
        ViewModelProvider(store, ViewModelProvider.NewInstanceFactory()).get(HomeViewModel::class.java)
        val broadcasts = LocalBroadcastManager.getInstance(app)
        val menus = asked("dIndexMenu")
        broadcasts.sendBroadcast(Intent(SerialOrderKeys.ACTION_STRIVE_SUCCESS))
        waitUntil { asked("dIndexMenu") > menus }
        broadcasts.sendBroadcast(Intent("action.get.dayinfo"))
        waitUntil { asked("dIndexMenu") > menus + 1 }
        broadcasts.sendBroadcast(Intent("ACTION_GET_PAYMENT").putExtra("params_pay_status", 1))
        waitUntil { asked("dIndexMenu") > menus + 2 }
        assertTrue(ShadowLog.getLogs().none { it.msg.contains("乘客已支付") })
        broadcasts.sendBroadcast(Intent("ACTION_GET_PAYMENT").putExtra("params_oid", "o1").putExtra("params_pay_status", 1))
        waitUntil { ShadowLog.getLogs().any { it.msg.contains("乘客已支付") } }
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("乘客已支付") })
        store.clear()
    }
}
