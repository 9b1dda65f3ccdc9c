package com.didi.sdk.business.core.modesettings

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.home.component.widgets.bottom.HomeV2ControlPanelView
import com.didi.sdk.business.core.home.component.widgets.bottom.HomeV2ModelSettingsBtnView
import com.didi.sdk.business.core.modesettings.api.ModeSettings
import com.didi.sdk.foundation.location.CityLocationManager
import com.didi.sdk.foundation.push.waitFor
import com.didi.sdk.tools.utils.DoubleClickUtil
import com.peltelin.driver.Pages
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ModeSettingsTest {
    @get:Rule
    val pages = Pages

    private val app get() = RuntimeEnvironment.getApplication()
    private val settings = ModeSettings.getInstance()

    private fun placed() = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(
        Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.26; longitude = 120.13; time = 1 })

    // the tracking names the city: the city manager made for this test's application must not outlive it
    @After
    fun noDestinationNorCityManager() {
        CityLocationManager::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        if (!settings.config.destination.isNullOrEmpty()) {
            placed()
            settings.setDestination("")
            waitFor { settings.config.destination.isNullOrEmpty() }
        }
    }

    /** The home's mode button opens the page (after the location permission), telling where it came from. */
    @Test
    fun theHomeButtonOpensThePage() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val home = Pages.start(FragmentActivity::class.java).get()
        DoubleClickUtil::class.java.getDeclaredField("sLastClickTime").apply { isAccessible = true }.setLong(null, 0)
        HomeV2ModelSettingsBtnView(home).performClick()
        val page = shadowOf(app).nextStartedActivity
        assertEquals(ModeSettingsActivity::class.java.name, page.component!!.className)
        assertEquals(2, page.getIntExtra(ModeSettingsActivity.EXTRA_SOURCE, -1))
    }

    /** A destination saved on the page (once its refresh is in) is the mode the server holds; the panel names it. */
    @Test
    fun aSavedDestinationIsListenedFor() {
        placed()
        var answers = 0
        val count = Observer<Int> { answers++ }
        settings.refreshResult.observeForever(count)
        val before = answers
        val page = Pages.start(ModeSettingsActivity::class.java).get()
        waitFor { answers > before }
        page.findViewById<EditText>(R.id.mode_settings_destination).setText("West Lake")
        page.findViewById<TextView>(R.id.mode_settings_save).performClick()
        waitFor { settings.config.destination == "West Lake" }
        settings.refreshResult.removeObserver(count)
        val home = Pages.start(FragmentActivity::class.java).get()
        val panel = HomeV2ControlPanelView(home).apply { onStartOff(false, null) }
        assertEquals("目的地听单中", panel.findViewById<TextView>(R.id.home_v2_btn_text).text.toString())
        OnlineStateBusinessService.getInstance().removeListener(panel)
        panel.onDestroy()
    }

    /** Without a place nothing is asked: the page says the location is missing. */
    @Test
    fun withoutAPlaceThePageSaysWhy() {
        val error = Pages.start(ModeSettingsActivity::class.java).get().findViewById<TextView>(R.id.mode_settings_error)
        waitFor { error.text.isNotEmpty() }
        assertEquals("未获取到定位信息", error.text.toString())
    }
}
