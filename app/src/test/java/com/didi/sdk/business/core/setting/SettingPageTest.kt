package com.didi.sdk.business.core.setting

import android.net.Uri
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.SchemeManager
import com.peltelin.driver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingPageTest {
    @Test
    fun theSettingLinkOpensTheSettingsPageWhoseLogoutIsTrackedAndClosesIt() {
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        SchemeManager.getInstance().handleUri(page, Uri.parse("peltelin://home/setting"))
        val opened = shadowOf(page).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, opened.component!!.className)

        val settings = Robolectric.buildActivity(SettingActivity::class.java, opened).setup().get()
        val logouts = OmegaSDK.getEvents().count { it.eventId == "hh_setting_logout_ck" }
        settings.findViewById<TextView>(R.id.tv_setting_logout).performClick()
        assertEquals(logouts + 1, OmegaSDK.getEvents().count { it.eventId == "hh_setting_logout_ck" })
        assertTrue(settings.isFinishing)
    }
}
