package com.didi.sdk.business.core.setting

import android.net.Uri
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.Pages
import com.peltelin.driver.SchemeManager
import com.peltelin.driver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingPageTest {
    @get:Rule
    val pages = Pages

    @Test
    fun theSettingLinkOpensTheSettingsPageWhoseLogoutIsTrackedAndClosesIt() {
        val page = Pages.start(FragmentActivity::class.java).get()
        SchemeManager.getInstance().handleUri(page, Uri.parse("peltelin://home/setting"))
        val opened = shadowOf(page).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, opened.component!!.className)

        val settings = Pages.start(SettingActivity::class.java, opened).get()
        val logouts = OmegaSDK.getEvents().count { it.eventId == "hh_setting_logout_ck" }
        settings.findViewById<TextView>(R.id.tv_setting_logout).performClick()
        assertEquals(logouts + 1, OmegaSDK.getEvents().count { it.eventId == "hh_setting_logout_ck" })
        assertTrue(settings.isFinishing)
    }
}
