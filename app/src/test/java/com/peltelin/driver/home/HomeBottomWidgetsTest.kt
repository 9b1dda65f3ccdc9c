package com.peltelin.driver.home

import android.view.View
import android.widget.TextView
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.statedetection.StateDetectionActivity
import com.peltelin.driver.Pages
import com.peltelin.driver.R
import com.peltelin.driver.home.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeBottomWidgetsTest {
    @get:Rule
    val pages = Pages

    @After
    fun clear() = signOut()

    private fun home() = Pages.start(MainActivity::class.java).also { started ->
        waitUntil { started.get().findViewById<View?>(R.id.home_control_panel) != null }
    }

    /** The control panel's button takes the driver online, and back offline, its text following. */
    @Test
    fun controlPanelGoesOnlineAndOffline() {
        signIn()
        val started = home()
        val button = started.get().findViewById<View>(R.id.home_v2_btn)
        val text = started.get().findViewById<TextView>(R.id.home_v2_btn_text)
        Thread.sleep(1100)
        button.performClick()
        assertTrue(OnlineStateBusinessService.getInstance().isOnline)
        assertEquals("听单中", text.text.toString())
        Thread.sleep(1100)
        button.performClick()
        assertFalse(OnlineStateBusinessService.getInstance().isOnline)
        assertEquals("出车", text.text.toString())
    }

    /** The cyborg button opens the state detection page. */
    @Test
    fun cyborgButtonOpensStateDetection() {
        signIn()
        val started = home()
        Thread.sleep(1100)
        started.get().findViewById<View>(R.id.home_cyborg_btn).performClick()
        assertEquals(StateDetectionActivity::class.java.name,
            shadowOf(started.get()).nextStartedActivity.component!!.className)
    }
}
