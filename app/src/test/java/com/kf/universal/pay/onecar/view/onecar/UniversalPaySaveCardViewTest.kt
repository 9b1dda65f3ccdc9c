package com.kf.universal.pay.onecar.view.onecar

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.kf.universal.pay.onecar.R
import com.kf.universal.pay.sdk.method.model.GoodsInfo
import com.peltelin.driver.Pages
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UniversalPaySaveCardViewTest {
    @get:Rule
    val pages = Pages

    @Test
    fun theSaveCardTogglesItsSelectionAndOpensItsPage() {
        val activity = Pages.start(FragmentActivity::class.java).get()
        val view = UniversalPaySaveCardView(activity)
        val clicks = mutableListOf<Pair<String?, Int>>()
        view.addListener(object : ICardView.CardListener {
            override fun onClick(goodsId: String?, selected: Int) { clicks.add(goodsId to selected) }
        })
        view.update(GoodsInfo().apply { goodsId = "g1"; goodsName = "省钱卡"; goodsUrl = "https://h5.example/card" })
        view.performClick()
        view.update(GoodsInfo().apply { goodsId = "g1"; selected = 1 })
        view.performClick()
        assertEquals(listOf("g1" to 1, "g1" to 0), clicks)
        view.findViewById<View>(R.id.save_card_desc_info).performClick()
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals(activity.packageName, page.`package`)
        view.update(null)
        assertEquals(View.GONE, view.visibility)
    }
}
