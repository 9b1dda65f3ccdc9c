package com.didi.sdk.business.core.home.component.widgets.bottom

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.core.home.R
import com.peltelin.driver.Pages
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeV2BottomBtnTest {
    @get:Rule
    val pages = Pages

    /** A bottom button shows the text its layout attributes give it, and the text a refresh gives. */
    @Test
    fun showsItsDescription() {
        val activity = Pages.start(FragmentActivity::class.java).get()
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.HHHomeBottomBtn_desc, "Mode").build()
        val button = HomeV2BottomBtn(activity, attrs)
        val desc = button.findViewById<TextView>(R.id.home_v2_desc)!!
        assertEquals("Mode", desc.text.toString())
        button.refresh(0, "Orders")
        assertEquals("Orders", desc.text.toString())
    }
}
