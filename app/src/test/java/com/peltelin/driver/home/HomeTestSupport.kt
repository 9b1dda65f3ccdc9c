package com.peltelin.driver.home

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.peltelin.driver.Pages
import com.peltelin.driver.home.component.mainview.widgets.header.HomeJinGangView
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.foundation.location.CityLocationManager
import com.didi.sdk.foundation.passport.hundredtwentyzbpvfm.DriverInfo
import com.peltelin.driver.app.third.location.LocationInitHelper
import com.didi.sdk.business.api.KVStorageConfig
import com.didi.sdk.business.api.KVStorageService
import com.didi.unifylogin.base.net.pojo.response.BaseLoginSuccessResponse
import com.didi.unifylogin.store.LoginStore
import com.didi.unifylogin.entrance.LoginPages
import com.peltelin.driver.R
import com.peltelin.driver.home.main.MainActivity
import com.peltelin.driver.startpage.StartActivity
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.Backend
import standin.Passport
import java.net.URL

/** Runs the main looper until the condition holds (10 s at most). */
fun waitUntil(condition: () -> Boolean) {
    for (i in 0 until 1000) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    }
}

/** The storage the home keeps its settings in, and a signed-in registered driver (its ticket); no home request left from before. */
fun signIn(): String {
    HomeRepository.cancelAllRequest()
    KVStorageService.getInstance().init(KVStorageConfig.Builder()
        .setApplication(RuntimeEnvironment.getApplication()).setStorageMode(1).build())
    val passport = { query: String -> JSONObject(URL(Backend.start() + "passport/" + query).readText()) }
    passport("sendCode?cell=13800000001")
    val ticket = passport("signInByCode?cell=13800000001&code=" + Passport.sentCode("13800000001")).getString("ticket")
    Passport.markRegistered("13800000001")
    LoginStore.getInstance().saveLoginResponse(BaseLoginSuccessResponse().apply { this.ticket = ticket }, null)
    return ticket
}

/** The program's start as the driver goes it: StartActivity, its terms agreed, the home it opens. */
fun startToTheHome(): ActivityController<MainActivity> {
    val start = Pages.start(StartActivity::class.java).get()
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_agree)!!.performClick()
    return Pages.start(MainActivity::class.java, shadowOf(start).nextStartedActivity)
}

/** A signed-out driver signs the cell in from the home's title (its first sign-in) and comes back to the same home. */
fun signInFromTheTitle(started: ActivityController<MainActivity>, cell: String) {
    val home = started.get()
    waitUntil { home.findViewById<View?>(R.id.personal_center_btn) != null }
    home.findViewById<View>(R.id.personal_center_btn).performClick()
    val login = LoginPages.open(shadowOf(home).nextStartedActivity)
    started.pause().stop()
    LoginPages.logIn(login, cell)
    waitUntil { DriverInfoService.getInstance().driverId.isNotEmpty() }
    started.restart().resume()
}

/** The jingang row of the home's list, laid out on a phone's screen. */
fun jingangRow(home: Activity): HomeJinGangView? = home.findViewById<RecyclerView?>(R.id.home_list)?.run {
    measure(1080, 1920)
    layout(0, 0, 1080, 1920)
    findViewById(R.id.home_jingang)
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
    allowLocation()
    LocationInitHelper.init(app)
    Pages.start(Activity::class.java)
    placeAt(31.23, 121.47)
}

/** The location permission, and the city manager of this test's application (one made by an earlier test listens to that test's). */
fun allowLocation() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    CityLocationManager::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
}

/** A fix at the place, and the city it names. */
fun placeAt(lat: Double, lng: Double) {
    shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(
        Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = 1 })
    waitUntil { LocationService.getInstance().cityId.isNotEmpty() }
}
