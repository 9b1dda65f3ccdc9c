package com.didi.sdk.business.core.home.component.widgets.person

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.model.DInfoResponse
import com.peltelin.driver.Pages
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SidebarAdapterTest {
    @get:Rule
    val pages = Pages

    /** A side-bar tool shows its name and tips badge, and a click hands the tool on. */
    @Test
    fun showsToolAndHandsOnItsClick() {
        val activity = Pages.start(FragmentActivity::class.java).get()
        val tool = DInfoResponse.DriverTool().apply { mToolName = "Wallet"; tipsText = "New"; tipsTextColor = "#FF0000" }
        val adapter = SidebarAdapter()
        var clicked: DInfoResponse.DriverTool? = null
        adapter.onItemClickListener = { clicked = it }
        adapter.setData(listOf(tool))
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, 0)

        assertEquals("Wallet", holder.itemView.findViewById<TextView>(R.id.content)!!.text.toString())
        val tips = holder.itemView.findViewById<TextView>(R.id.tv_tips)!!
        assertEquals(View.VISIBLE, tips.visibility)
        assertEquals(0xFFFF0000.toInt(), tips.currentTextColor)
        holder.itemView.performClick()
        assertSame(tool, clicked)
    }
}
