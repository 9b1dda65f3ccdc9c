package com.kf.universal.pay.onecar.view

import android.widget.FrameLayout
import com.kf.universal.pay.biz.model.UniversalViewModel.TotalFeeItem
import com.kf.universal.pay.onecar.R
import com.kf.universal.pay.onecar.manager.impl.UniversalMainPayIntent
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UniversalTopAreaAdapterTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun click(item: TotalFeeItem): List<UniversalMainPayIntent> {
        val intents = mutableListOf<UniversalMainPayIntent>()
        val adapter = UniversalTopAreaAdapter(context, listOf(item))
        adapter.setUseReward(0)
        adapter.setUseTimesCard(1)
        adapter.setPublishSubject(PublishSubject.create<UniversalMainPayIntent>().apply { subscribe { intents.add(it) } })
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 0)
        intents.clear()
        holder.topAreaView.findViewById<android.view.View>(R.id.top_area_checkbox).performClick()
        return intents
    }

    @Test
    fun aCouponLineSendsItsDeductionParamsEachUnderItsOwnName() {
        val coupon = TotalFeeItem().apply { couponChannelId = "119"; deductionChannel = 119 }
        assertEquals(listOf(UniversalMainPayIntent.UpdateDeductionParams("119&use_reward=0&use_save_card=1")), click(coupon))
    }

    @Test
    fun aSelectableDeductionIsSelectedAndUnselected() {
        val reward = TotalFeeItem().apply { deductionChannel = 177; isSelectable = true }
        assertEquals(listOf(UniversalMainPayIntent.AddCouponChannel(177), UniversalMainPayIntent.SelectDeduction(177, true)), click(reward))
        reward.selectStatus = 1
        assertEquals(listOf(UniversalMainPayIntent.RemoveCouponChannel(177), UniversalMainPayIntent.SelectDeduction(177, false)), click(reward))
    }
}
