package com.peltelin.driver.startpage

import android.app.Dialog
import com.peltelin.driver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartActivityTest {
    private fun start() = Robolectric.buildActivity(StartActivity::class.java).setup().get()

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
        assertEquals("com.peltelin.driver.ui.PrivacyProtocolRejectedHomeActivity",
            shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
