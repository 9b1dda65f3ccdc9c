package com.peltelin.driver.home

import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.home.msg.HHHomeMsgManager
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.initPush
import com.didi.sdk.push.PushClient
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.Pages
import com.peltelin.driver.R
import com.peltelin.driver.home.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeMsgListTest {
    @get:Rule
    val pages = Pages

    @After
    fun clear() {
        HHHomeMsgManager.messages.clear()
        signOut()
    }

    private fun pushedCardIn(type: Int, cardId: Int): Pair<MainActivity, android.view.View> {
        initPush()
        PushClient.getClient().receiveText(PushMessageType.kPushMessageTypeDriverMarketingMsg.value,
            """{"type":$type,"title":"Night bonus","text":"Drive %s tonight","url":"https://msg.example/card",
               "bottom":{"text":"See","url":"https://msg.example/bottom"},"action_button":{"text":"Go","url":"https://msg.example/button"}}""")
        signIn()
        val home = Pages.start(MainActivity::class.java).get()
        var card: android.view.View? = null
        waitUntil {
            val list = home.findViewById<RecyclerView?>(R.id.home_list)
            list?.measure(1080, 1920)
            list?.layout(0, 0, 1080, 1920)
            card = list?.findViewById(cardId)
            card != null
        }
        return home to card!!
    }

    /** Two marketing pushes while the home shows stand in its list as two cards, without a restart. */
    @Test
    fun pushesWhileTheHomeShowsAddTheirCards() {
        initPush()
        signIn()
        val home = Pages.start(MainActivity::class.java).get()
        val list = { home.findViewById<RecyclerView?>(R.id.home_list)?.adapter }
        waitUntil { (list()?.itemCount ?: 0) > 0 }
        for (title in listOf("First", "Second")) {
            PushClient.getClient().receiveText(PushMessageType.kPushMessageTypeDriverMarketingMsg.value, """{"title":"$title"}""")
        }
        val cards = { list()!!.let { adapter -> (0 until adapter.itemCount).count { adapter.getItemViewType(it) == 3 } } }
        waitUntil { cards() == 2 }
        assertEquals(2, cards())
    }

    /** A pushed picture message stands in the home list; a click on its card opens the page it names. */
    @Test
    fun pictureMessageShowsAndOpensItsPage() {
        val (home, card) = pushedCardIn(5, R.id.home_pic_msg_card)
        assertEquals("Night bonus", card.findViewById<KfTextView>(R.id.tv_titlebar_title).text.toString())
        card.performClick()
        assertEquals("https://msg.example/card", shadowOf(home).nextStartedActivity.dataString)
    }

    /** A weak message shows its bottom text, which opens the bottom's page. */
    @Test
    fun weakMessageBottomOpensItsPage() {
        val (home, card) = pushedCardIn(6, R.id.home_weak_msg_card)
        card.findViewById<KfTextView>(R.id.click_txt).apply { assertEquals("See", text.toString()) }.performClick()
        assertEquals("https://msg.example/bottom", shadowOf(home).nextStartedActivity.dataString)
    }

    /** A normal message shows its title and text, and its button opens the button's page; so does a serve notice, in the same card. */
    @Test
    fun normalAndServeNoticeMessagesShow() {
        for (type in listOf(3, 20)) {
            val (home, card) = pushedCardIn(type, R.id.home_normal_msg_card)
            val content = card.findViewById<com.didi.sdk.business.core.home.component.widgets.msg.MsgCardContentView>(R.id.msg_card_content_view)
            assertEquals("Drive %s tonight", content.textView.text.toString())
            card.findViewById<KfTextView>(R.id.tv_btn).apply { assertEquals("Go", text.toString()) }.performClick()
            assertEquals("https://msg.example/button", shadowOf(home).nextStartedActivity.dataString)
            signOut()
        }
    }
}
