package com.peltelin.driver.home

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.view.banner.HhBannerView
import com.peltelin.driver.Pages
import com.peltelin.driver.R
import com.peltelin.driver.home.main.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeBannerListTest {
    @get:Rule
    val pages = Pages

    @After
    fun clear() = signOut()

    private fun clickable(view: View): View? = when {
        view.hasOnClickListeners() -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { clickable(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    /** In a known city the rewards' banner stands in the home list; a click on it opens the banner's page. */
    @Test
    fun rewardBannerShowsAndOpensItsPage() {
        signInInACity()
        val home = Pages.start(MainActivity::class.java).get()
        val list = { home.findViewById<RecyclerView>(R.id.home_list) }
        var item: View? = null
        waitUntil {
            list()?.measure(1080, 1920)
            list()?.layout(0, 0, 1080, 1920)
            item = list()?.findViewById<HhBannerView?>(R.id.iv_reward_banner)?.let { clickable(it) }
            item != null
        }
        Thread.sleep(1100)
        item!!.performClick()
        assertTrue(shadowOf(home).nextStartedActivity.dataString!!.contains("/reward/banner.html"))
    }
}
