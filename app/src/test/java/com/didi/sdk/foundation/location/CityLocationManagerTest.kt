package com.didi.sdk.foundation.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.KVStorageConfig
import com.didi.sdk.business.api.KVStorageService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.foundation.passport.hundredtwentyzbpvfm.DriverInfo
import com.peltelin.driver.Pages
import com.peltelin.driver.app.third.location.LocationInitHelper
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CityLocationManagerTest {
    @get:Rule
    val pages = Pages

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun anActivityStartResolvesTheCityOfTheNextFixOnTheStandInOnceTheAppSetsLocationUp() {
        KVStorageService.getInstance().init(KVStorageConfig.Builder().setApplication(app).setStorageMode(1).build())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // a driver logged in and admitted
        app.getSharedPreferences("unify_login_store", Context.MODE_PRIVATE).edit().putString("token", "t").commit()
        DriverInfo.getInstance(app).putInt(DriverInfoService.ACCESS_STATE_KEY, DriverInfoServiceProvider.AccessState.ALLOWED)
        // the city manager of this test's application (one made by an earlier test listens to that test's)
        CityLocationManager::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        LocationInitHelper.init(app)
        val changes = mutableListOf<String>()
        CityLocationManager.getInstance().addListener { changes.add(it) }

        Pages.start(Activity::class.java)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.23; longitude = 121.47; time = 1 })
        val deadline = System.currentTimeMillis() + 5000
        while (LocationService.getInstance().cityId.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }

        assertEquals("4", LocationService.getInstance().cityId)
        assertEquals(listOf("4"), changes)
        assertEquals(31.23, LocationService.getInstance().lastLocation!!.latitude, 1e-9)
        val city = CityLocationManager.getInstance()
        assertEquals(listOf("上海市", "", "021"), listOf(city.cityName, city.countyName, city.districtCode))
    }
}
