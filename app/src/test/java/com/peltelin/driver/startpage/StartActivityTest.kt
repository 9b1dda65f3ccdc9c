package com.peltelin.driver.startpage

import android.app.Dialog
import com.peltelin.driver.Pages
import com.peltelin.driver.R
import com.peltelin.driver.ui.PrivacyProtocolRejectedHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartActivityTest {
    @get:Rule
    val pages = Pages

    /** The guest mode stops the tracking; later tests track again. */
    @After
    fun authorizeTracking() = com.didichuxing.omega.sdk.init.OmegaSDK.setUserState(null)

    private fun start() = Pages.start(StartActivity::class.java).get()

    @Test
    fun thePrivacyDialogShowsUntilAgreedThenTheHomeOpens() {
        val first = start()
        assertNull(shadowOf(first).nextStartedActivity)
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_agree)!!.performClick()
        assertEquals("com.peltelin.driver.home.main.MainActivity", shadowOf(first).nextStartedActivity.component!!.className)
        ShadowDialog.reset()
        val again = start()
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(again.isFinishing)
    }

    @Test
    fun disagreeLeadsToTheGuestMode() {
        val activity = start()
        (ShadowDialog.getLatestDialog() as Dialog).findViewById<android.view.View>(R.id.btn_disagree)!!.performClick()
        val guest = shadowOf(activity).nextStartedActivity
        assertEquals("com.peltelin.driver.ui.PrivacyProtocolRejectedHomeActivity", guest.component!!.className)
        assertTrue(activity.isFinishing)
        // the guest page shows the registration page the index menu names
        val page = Pages.start(PrivacyProtocolRejectedHomeActivity::class.java, guest).get()
        val web = shadowOf(page.findViewById<android.webkit.WebView>(R.id.webView))
        for (i in 0 until 500) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            if (web.lastLoadedUrl != null) break
            Thread.sleep(10)
        }
        assertTrue(web.lastLoadedUrl!!.endsWith("/driver/register.html"))
    }
}
