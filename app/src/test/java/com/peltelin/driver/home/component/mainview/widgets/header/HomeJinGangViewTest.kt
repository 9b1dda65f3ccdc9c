package com.peltelin.driver.home.component.mainview.widgets.header

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.didi.casper.core.initCasper
import com.didi.casper.hummermodule.HummerRootView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.Backend

@RunWith(RobolectricTestRunner::class)
class HomeJinGangViewTest {

    /** Under its toggle, the jingang cards render through Casper with the template the toggle names. */
    @Test
    fun showsTheCardsThroughCasper() {
        initCasper()
        Backend.putFile("/casper/home_jingang.js", "jg()".toByteArray())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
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
}
