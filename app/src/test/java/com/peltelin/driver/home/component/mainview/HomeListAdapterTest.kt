package com.peltelin.driver.home.component.mainview

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peltelin.driver.Pages
import com.peltelin.driver.R
import com.peltelin.driver.home.main.MainActivity
import com.peltelin.driver.home.signIn
import com.peltelin.driver.home.signInInACity
import com.peltelin.driver.home.signOut
import com.peltelin.driver.home.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.Backend

@RunWith(RobolectricTestRunner::class)
class HomeListAdapterTest {
    @get:Rule
    val pages = Pages

    @After
    fun clear() = signOut()

    /**
     * In a known city the list shows the header, the rewards' banner and head and their web card; "all" opens the rewards, the
     * header's refresh button asks for the place again.
     */
    @Test
    fun showsRewardHeadAndWebCard() {
        signInInACity()
        val home = Pages.start(MainActivity::class.java).get()
        val list = { home.findViewById<RecyclerView>(R.id.home_list) }
        waitUntil { (list()?.adapter?.itemCount ?: 0) >= 5 }
        val adapter = list().adapter!!
        assertEquals(listOf(0, 11, 7, 10, 12), (0 until adapter.itemCount).map { adapter.getItemViewType(it) })
        list().measure(1080, 1920)
        list().layout(0, 0, 1080, 1920)
        list().findViewHolderForAdapterPosition(2)!!.itemView.findViewById<android.view.View>(R.id.tv_all).performClick()
        assertTrue(shadowOf(home).nextStartedActivity.toUri(0).contains("reward/index.html"))
        val places = Backend.SEEN.count { it.startsWith("/dLocInfo/") }
        list().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.home_loc_refresh).performClick()
        waitUntil { Backend.SEEN.count { it.startsWith("/dLocInfo/") } > places }
        assertTrue(Backend.SEEN.count { it.startsWith("/dLocInfo/") } > places)
    }

    /** The list ends with the platform rules the index menu names; a click opens their page. */
    @Test
    fun platformRulesShowAndOpenTheirPage() {
        signIn()
        val home = Pages.start(MainActivity::class.java).get()
        val list = { home.findViewById<RecyclerView>(R.id.home_list) }
        val last = { list()?.adapter?.let { it.itemCount > 0 && it.getItemViewType(it.itemCount - 1) == 12 } == true }
        waitUntil(last)
        list().measure(1080, 1920)
        list().layout(0, 0, 1080, 1920)
        val rules = list().findViewHolderForAdapterPosition(list().adapter!!.itemCount - 1)!!.itemView as TextView
        assertEquals("平台规则", rules.text.toString())
        rules.performClick()
        assertTrue(shadowOf(home).nextStartedActivity.dataString!!.endsWith("/rules/index.html"))
    }
}
