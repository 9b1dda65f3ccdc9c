package com.peltelin.driver.other.privacy

import android.app.Activity
import com.peltelin.driver.Pages
import com.peltelin.driver.app.ConfigCenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivacyProtocolManagerTest {
    @get:Rule
    val pages = Pages

    @Test
    fun aWebLinkStaysInThePageAndTheAppsOwnLinkOpensInTheApp() {
        val activity = Pages.start(Activity::class.java).get()
        val manager = PrivacyProtocolManager.getInstance()
        assertFalse(manager.interceptUrl(activity, "https://terms.example/more"))
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(manager.interceptUrl(activity, ConfigCenter.pageJumpUriScheme + "://router/page/setting"))
        assertEquals(activity.packageName, shadowOf(activity).nextStartedActivity.`package`)
    }
}
