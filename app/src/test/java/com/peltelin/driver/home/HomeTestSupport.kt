package com.peltelin.driver.home

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.foundation.location.CityLocationManager
import com.didi.sdk.foundation.passport.hundredtwentyzbpvfm.DriverInfo
import com.peltelin.driver.app.third.location.LocationInitHelper
import org.robolectric.Robolectric
import com.didi.sdk.business.api.KVStorageConfig
import com.didi.sdk.business.api.KVStorageService
import com.didi.unifylogin.base.net.pojo.response.BaseLoginSuccessResponse
import com.didi.unifylogin.store.LoginStore
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the condition holds (10 s at most). */
fun waitUntil(condition: () -> Boolean) {
    for (i in 0 until 1000) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    }
}

/** The storage the home keeps its settings in, and a signed-in driver; no home request left from before. */
fun signIn(ticket: String = "t-home") {
    HomeRepository.cancelAllRequest()
    KVStorageService.getInstance().init(KVStorageConfig.Builder()
        .setApplication(RuntimeEnvironment.getApplication()).setStorageMode(1).build())
    LoginStore.getInstance().saveLoginResponse(BaseLoginSuccessResponse().apply { this.ticket = ticket }, null)
}

/** Signs out and drops the home request left running. */
fun signOut() {
    LoginStore.getInstance().clear()
    HomeRepository.cancelAllRequest()
}

/** A signed-in driver allowed to take orders, with the location permission, whose place (31.23, 121.47) names a city. */
fun signInInACity() {
    val app = RuntimeEnvironment.getApplication()
    signIn()
    DriverInfo.getInstance(app).putInt(DriverInfoService.ACCESS_STATE_KEY, 2)
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    // the city manager of this test's application (one made by an earlier test listens to that test's)
    CityLocationManager::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    LocationInitHelper.init(app)
    Robolectric.buildActivity(Activity::class.java).setup()
    shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(
        Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.23; longitude = 121.47; time = 1 })
    waitUntil { LocationService.getInstance().cityId.isNotEmpty() }
}
