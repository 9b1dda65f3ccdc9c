package com.peltelin.driver.home.component.mainview.widgets.title

import androidx.recyclerview.widget.RecyclerView
import com.peltelin.driver.Pages
import com.peltelin.driver.R
import com.peltelin.driver.home.main.MainActivity
import com.peltelin.driver.home.signIn
import com.peltelin.driver.home.signOut
import com.peltelin.driver.home.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeV2TitleViewTest {
    @get:Rule
    val pages = Pages

    @After
    fun clear() = signOut()

    /**
     * The title bar shows the message bubble the index menu gives, and opens the personal centre (the drawer lists
     * the driver's tools) and the message centre.
     */
    @Test
    fun opensPersonalCentreAndMessageCentre() {
        signIn()
        val started = Pages.start(MainActivity::class.java)
        val home = started.get()
        waitUntil { shadowOf(home.application).latestPopupWindow?.isShowing == true }
        val bubble = shadowOf(home.application).latestPopupWindow.contentView
        assertEquals("您有新消息", bubble.findViewById<android.widget.TextView>(R.id.tv_msg).text.toString())
        Thread.sleep(1100); shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100))
        home.findViewById<android.view.View>(R.id.personal_center_btn).performClick()
        val tools = home.findViewById<RecyclerView>(R.id.home_v2_drawer_content)
        waitUntil { (tools.adapter?.itemCount ?: 0) > 0 }
        assertEquals(3, tools.adapter!!.itemCount)
        Thread.sleep(1100); shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100))
        home.findViewById<android.view.View>(R.id.msg_center_btn).performClick()
        assertEquals("com.peltelin.driver.msg.msgbox.MsgBoxActivity", shadowOf(home).nextStartedActivity.component!!.className)
    }
}
