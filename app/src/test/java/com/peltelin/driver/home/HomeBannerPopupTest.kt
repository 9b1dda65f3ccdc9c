package com.peltelin.driver.home

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.peltelin.driver.R
import com.peltelin.driver.home.main.MainActivity
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.Backend

@RunWith(RobolectricTestRunner::class)
class HomeBannerPopupTest {

    @After
    fun clear() = signOut()

    private fun pinged(kind: String) = Backend.SEEN.count { it.startsWith("/adtrack/$kind") }

    /** With no running order the home pops the driver's poster up (its show ping sent); a click opens its page. */
    @Test
    fun posterShowsAndItsClickOpensItsPage() {
        signIn()
        val started = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = started.get()
        val shown = pinged("imp")
        LocalBroadcastManager.getInstance(home).sendBroadcast(Intent("action_running_order_result").putExtra("param_running_order_result", 0))
        var image: View? = null
        waitUntil {
            image = (home.supportFragmentManager.findFragmentByTag("PopupFragment") as? DialogFragment)
                ?.view?.findViewById(R.id.image_view)
            image != null && pinged("imp") > shown
        }
        val clicks = pinged("click")
        image!!.performClick()
        assertTrue(shadowOf(home).nextStartedActivity.dataString!!.endsWith("/popup/poster.html"))
        waitUntil { pinged("click") > clicks }
        assertTrue(pinged("click") > clicks)
        started.pause().stop().destroy()
    }

    /** The poster's close icon sends the close ping and dismisses the popup. */
    @Test
    fun closeIconSendsItsPingAndDismisses() {
        signIn()
        val started = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = started.get()
        LocalBroadcastManager.getInstance(home).sendBroadcast(Intent("action_running_order_result").putExtra("param_running_order_result", 0))
        var close: View? = null
        waitUntil {
            close = (home.supportFragmentManager.findFragmentByTag("PopupFragment") as? DialogFragment)
                ?.view?.findViewById(R.id.iv_close)
            close != null
        }
        val closes = pinged("close")
        close!!.performClick()
        waitUntil { pinged("close") > closes && home.supportFragmentManager.findFragmentByTag("PopupFragment") == null }
        assertNull(home.supportFragmentManager.findFragmentByTag("PopupFragment"))
        assertTrue(pinged("close") > closes)
        started.pause().stop().destroy()
    }
}
