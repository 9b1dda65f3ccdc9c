package com.kf.universal.pay.onecar.widget

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.kf.universal.pay.onecar.R
import com.peltelin.driver.Pages
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProtocolTipsPopWindowTest {
    @get:Rule
    val pages = Pages

    @Test
    fun theTipShowsByItsAnchorAndClosesWithItsButton() {
        val activity = Pages.start(FragmentActivity::class.java).get()
        val anchor = View(activity)
        activity.setContentView(anchor)
        val tip = ProtocolTipsPopWindow(activity)
        var closed = false
        tip.closeCallback = { closed = true }
        tip.show(anchor, "同意月付协议")
        assertEquals("同意月付协议", tip.contentView.findViewById<TextView>(R.id.pay_tips_text).text)
        tip.contentView.findViewById<View>(R.id.pay_tips_close).performClick()
        assertFalse(tip.popupWindow!!.isShowing)
        assertEquals(true, closed)
    }
}
