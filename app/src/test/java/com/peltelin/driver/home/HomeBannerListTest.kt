package com.peltelin.driver.home

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.view.banner.HhBannerView
import com.didi.sdk.foundation.passport.hundredtwentyzbpvfm.DriverInfo
import com.peltelin.driver.R
import com.peltelin.driver.app.third.location.LocationInitHelper
import com.peltelin.driver.home.main.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeBannerListTest {

    @After
    fun clear() = signOut()

    private fun clickable(view: View): View? = when {
        view.hasOnClickListeners() -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { clickable(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    /** In a known city the rewards' banner stands in the home list; a click on it opens the banner's page. */
    @Test
    fun rewardBannerShowsAndOpensItsPage() {
        val app = RuntimeEnvironment.getApplication()
        signIn()
        DriverInfo.getInstance(app).putInt(DriverInfoService.ACCESS_STATE_KEY, 2)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // the city manager of this test's application (one made by an earlier test listens to that test's)
        com.didi.sdk.foundation.location.CityLocationManager::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        LocationInitHelper.init(app)
        Robolectric.buildActivity(Activity::class.java).setup()
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.23; longitude = 121.47; time = 1 })
        waitUntil { LocationService.getInstance().cityId.isNotEmpty() }
        val started = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = started.get()
        val list = { home.findViewById<RecyclerView>(R.id.home_list) }
        var item: View? = null
        waitUntil {
            list()?.measure(1080, 1920)
            list()?.layout(0, 0, 1080, 1920)
            item = list()?.findViewById<HhBannerView?>(R.id.iv_reward_banner)?.let { clickable(it) }
            item != null
        }
        Thread.sleep(1100)
        item!!.performClick()
        assertTrue(shadowOf(home).nextStartedActivity.dataString!!.contains("/reward/banner.html"))
        started.pause().stop().destroy()
    }
}
