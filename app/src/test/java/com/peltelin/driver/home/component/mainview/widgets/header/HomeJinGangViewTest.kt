package com.peltelin.driver.home.component.mainview.widgets.header

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.didi.casper.core.initCasper
import com.didi.casper.hummermodule.HummerRootView
import com.peltelin.driver.Pages
import com.peltelin.driver.R
import com.peltelin.driver.home.jingangRow
import com.peltelin.driver.home.main.MainActivity
import com.peltelin.driver.home.signIn
import com.peltelin.driver.home.signOut
import com.peltelin.driver.home.waitUntil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.Backend

@RunWith(RobolectricTestRunner::class)
class HomeJinGangViewTest {
    @get:Rule
    val pages = Pages

    /** Under its toggle, the jingang cards render through Casper with the template the toggle names. */
    @Test
    fun showsTheCardsThroughCasper() {
        initCasper()
        Backend.putFile("/casper/home_jingang.js", "jg()".toByteArray())
        val activity = Pages.start(FragmentActivity::class.java).get()
        val view = HomeJinGangView(activity)
        view.refresh(listOf(HHHomePageJinGangCardModel("jg1", "jingang", JSONObject().put("title", "Rewards"))))
        val deadline = System.currentTimeMillis() + 5000
        while (view.childCount == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue(view.getChildAt(0) is HummerRootView)
        assertEquals(View.VISIBLE, view.visibility)
        view.refresh(emptyList())
        assertEquals(View.GONE, view.visibility)
    }

    /** On a signed-in driver's home the jingang row shows the index menu's quick links as Casper cards. */
    @Test
    fun theHomeShowsTheIndexMenusQuickLinks() {
        signIn()
        val started = Pages.start(MainActivity::class.java)
        val row = { jingangRow(started.get()) }
        waitUntil { (row()?.childCount ?: 0) == 2 }
        assertTrue((0 until 2).all { row()!!.getChildAt(it) is HummerRootView })
        started.pause().stop().destroy()
        signOut()
    }
}
