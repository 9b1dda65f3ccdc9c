package com.didi.sdk.business.core.hotmap

import android.content.Intent
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.core.hotmap.api.HotMapProxy
import com.didi.sdk.foundation.push.waitFor
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.Pages
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HotMapTest {
    @get:Rule
    val pages = Pages

    @Test
    fun theHotMapListsTheHotPlacesAndACardNavigatesThere() {
        val home = Pages.start(FragmentActivity::class.java).get()
        HotMapProxy.getInstance().open(home)
        val page = Pages.start(HotMapActivity::class.java, shadowOf(home).nextStartedActivity).get()
        val list = page.findViewById<RecyclerView>(R.id.rv_recommend_list)
        val shown = {
            list.measure(0, 0)
            list.layout(0, 0, 1000, 5000)
            (0 until list.childCount).mapNotNull { list.getChildAt(it).let { v -> (v as? TextView ?: v.findViewById<TextView?>(R.id.tv_name))?.text?.toString() } }
        }
        waitFor { shown().size == 3 }
        assertEquals(listOf("附近大家都在去", "hot place 1", "hot place 2"), shown())

        list.getChildAt(list.childCount - 1).performClick()
        val navigation = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, navigation.action)
        assertTrue(navigation.dataString!!.startsWith("geo:") && navigation.dataString!!.endsWith("(hot%20place%202)"))
        assertEquals(mapOf("name" to "hot place 2"),
            OmegaSDK.getEvents().last { it.eventId == "hh_hotmap_recommend_card_ck" }.attrs.filterKeys { it == "name" })
    }

    @Test
    fun theHotMapShowsItsNewsBannerAndATopIconShowsItsBubble() {
        val page = Pages.start(HotMapActivity::class.java).get()
        val list = page.findViewById<RecyclerView>(R.id.rv_recommend_list)
        waitFor {
            list.measure(0, 0)
            list.layout(0, 0, 1000, 5000)
            list.findViewById<TextView?>(R.id.tv_news_broadcast) != null
        }
        val title = list.findViewById<TextView>(R.id.tv_news_broadcast).text as Spanned
        assertTrue(title.toString(), title.startsWith("2 hot places within "))
        val highlight = title.getSpans(0, title.length, ForegroundColorSpan::class.java).single()
        assertEquals(AppInfoService.getInstance().highlightColor or 0xFF000000.toInt(), highlight.foregroundColor)
        assertEquals(0 to 1, title.getSpanStart(highlight) to title.getSpanEnd(highlight))

        list.findViewById<ViewGroup>(R.id.ll_top_card).getChildAt(0).performClick()
        val bubble = shadowOf(page.application).latestPopupWindow
        assertTrue(bubble.isShowing)
        assertEquals("more orders here", (bubble.contentView as TextView).text.toString())
    }
}
