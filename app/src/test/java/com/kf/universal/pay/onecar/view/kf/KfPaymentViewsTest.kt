package com.kf.universal.pay.onecar.view.kf

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kf.universal.pay.biz.model.UniversalViewModel.TotalFeeItem
import com.kf.universal.pay.onecar.R
import com.kf.universal.pay.onecar.manager.impl.UniversalBillIntent
import com.kf.universal.pay.onecar.manager.impl.UniversalMainPayIntent
import com.kf.universal.pay.onecar.view.UniversalTotalFeeView
import com.kf.universal.pay.sdk.method.model.FeeDetail
import com.kf.universal.pay.sdk.method.model.PayBillDetail
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KfPaymentViewsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun theBillLoadsFailsWithRetryAndShowsItsLines() {
        val view = KfPaymentBillView(context)
        val intents = mutableListOf<UniversalBillIntent>()
        view.setPublishSubject(PublishSubject.create<UniversalBillIntent>().apply { subscribe { intents.add(it) } })
        view.showBillLoading()
        assertNotNull(view.findViewById<View>(R.id.iv_loading))
        view.showBillFail()
        view.getChildAt(0).performClick()
        assertEquals(listOf(UniversalBillIntent.Retry(true)), intents)
        view.showBillSuccess(PayBillDetail().apply {
            feeDetailList = mutableListOf(FeeDetail().apply { title = "里程费"; amount = "12元" })
        })
        val lines = view.getChildAt(0) as RecyclerView
        assertEquals(1, lines.adapter!!.itemCount)
    }

    /** Binds the item to a coupon view, clicks it, and answers the intents it sent. */
    private fun click(item: TotalFeeItem): List<UniversalMainPayIntent> {
        val view = KfPaymentCouponView(context)
        val intents = mutableListOf<UniversalMainPayIntent>()
        view.setPublishSubject(PublishSubject.create<UniversalMainPayIntent>().apply { subscribe { intents.add(it) } })
        view.bindData(listOf(item)) {}
        view.measure(0, 0)
        view.layout(0, 0, 1000, 1000)
        intents.clear()
        view.getChildAt(0).performClick()
        return intents
    }

    @Test
    fun selectingAndUnselectingDeductionsSendTheirIntents() {
        val coupon = TotalFeeItem().apply { type = 119; isSelectable = true; deductionId = "c9" }
        assertEquals(listOf(UniversalMainPayIntent.CouponChannelId("c9"), UniversalMainPayIntent.CouponSelect(119, true)), click(coupon))
        coupon.status = 1
        assertEquals(listOf(UniversalMainPayIntent.CouponChannelId(""), UniversalMainPayIntent.CouponSelect(119, false)), click(coupon))
        val reward = TotalFeeItem().apply { type = 177; isSelectable = true }
        assertEquals(listOf(UniversalMainPayIntent.AddCouponChannel(177), UniversalMainPayIntent.CouponSelect(177, true)), click(reward))
        val card = TotalFeeItem().apply { type = 110; isSelectable = true; status = 1 }
        assertEquals(listOf(UniversalMainPayIntent.CouponSelect(110, false)), click(card))
    }

    @Test
    fun theTotalFeeDescriptionFollowsItsOwnText() {
        val view = UniversalTotalFeeView(context)
        view.setData(null, "含高速费")
        assertEquals(View.VISIBLE, view.findViewById<TextView>(R.id.tv_total_fee_third_desc).visibility)
        assertEquals(View.GONE, view.findViewById<TextView>(R.id.tv_total_fee_third).visibility)
    }
}
