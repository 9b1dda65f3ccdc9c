package com.didi.sdk.foundation.pay

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PayService
import com.didi.sdk.foundation.push.waitFor
import com.didichuxing.foundation.spi.ServiceLoader
import com.kf.universal.base.params.PayParamsHolder
import com.kf.universal.pay.onecar.R
import com.kf.universal.pay.onecar.UniversalPayActivity
import com.peltelin.driver.Pages
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import androidx.recyclerview.widget.RecyclerView
import standin.Backend
import standin.Pay

@RunWith(RobolectricTestRunner::class)
class PayServiceImplTest {
    @get:Rule
    val pages = Pages

    /**
     * Pays the bill over the channel through the registry's PayService, pressing the cashier's pay button once its
     * bill shows; answers what reached the callback.
     */
    private fun pay(bill: String, channel: Int): String? {
        var got: String? = null
        val top = Pages.start(FragmentActivity::class.java).get()
        ServiceLoader.load(PayService::class.java).get().pay(bill, channel, "order-$bill", object : PayService.PayCallback {
            override fun onSuccess() { got = "paid" }
            override fun onFailure() { got = "unpaid" }
        })
        var from: Activity = top
        var pressed = false
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(from).nextStartedActivity
            if (next != null) {
                from = Pages.start(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).get()
            }
            if (!pressed && from is UniversalPayActivity && billView(from)?.getChildAt(0) is RecyclerView) {
                from.findViewById<View>(R.id.universal_pay_btn).performClick()
                pressed = true
            }
            if (got != null) break
            Thread.sleep(10)
        }
        return got
    }

    @Test
    fun theCashierReportsWhatBillingAnswers() {
        assertEquals("unpaid", pay("bill-1", 126))
        Pay.markPaid("bill-2")
        assertEquals("paid", pay("bill-2", 126))
    }

    @Test
    fun unionPayReportsBillingsAnswer() {
        assertEquals("unpaid", pay("bill-3", 209))
        Pay.markPaid("bill-4")
        assertEquals("paid", pay("bill-4", 209))
    }

    @Test
    fun monthPayReportsBillingsAnswer() {
        assertEquals("unpaid", pay("bill-5", 308))
        Pay.markPaid("bill-6")
        assertEquals("paid", pay("bill-6", 308))
    }

    @Test
    fun aChannelTheCashierDoesNotHaveFails() {
        assertEquals("unpaid", pay("bill-7", 1))
    }

    /** Pays the bill with the balance (or channel) and opens the cashier it starts; the callback's answer goes into got. */
    private fun openCashier(bill: String, got: MutableList<String>, channel: Int = 126): ActivityController<UniversalPayActivity> {
        val top = Pages.start(FragmentActivity::class.java).get()
        ServiceLoader.load(PayService::class.java).get().pay(bill, channel, "order-$bill", object : PayService.PayCallback {
            override fun onSuccess() { got.add("paid") }
            override fun onFailure() { got.add("unpaid") }
        })
        return Pages.start(UniversalPayActivity::class.java, shadowOf(top).nextStartedActivity)
    }

    private fun billView(cashier: Activity) = cashier.findViewById<ViewGroup>(R.id.universal_pay_bill)

    @Test
    fun theCashierShowsItsBillTotalAndExplanationAndOffersRetryWhenTheBillCannotLoad() {
        val got = mutableListOf<String>()
        val paying = openCashier("bill-8", got)
        val shown = billView(paying.get())
        waitFor { shown.getChildAt(0) is RecyclerView }
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(got.isEmpty()) // the cashier waits for its pay action
        assertEquals("0", paying.get().findViewById<TextView>(R.id.tv_total_fee_third).text)
        assertEquals("bill-8", paying.get().findViewById<TextView>(R.id.tv_explain_desc).text)
        val lines = (shown.getChildAt(0) as RecyclerView).adapter!!
        val line = lines.createViewHolder(shown, 0).also { lines.bindViewHolder(it, 0) }
        assertEquals("bill-8", line.itemView.findViewById<TextView>(R.id.fee_detail_title).text)
        paying.get().findViewById<View>(R.id.universal_pay_btn).performClick()
        waitFor { got.isNotEmpty() }

        val cashier = openCashier("", got)
        val bill = billView(cashier.get())
        waitFor { bill.getChildAt(0) is TextView }
        val asked = Backend.seen("/didipay/prepay").size
        bill.getChildAt(0).performClick()
        assertNotNull(bill.findViewById<View>(R.id.iv_loading))
        waitFor { bill.getChildAt(0) is TextView }
        assertEquals(asked + 1, Backend.seen("/didipay/prepay").size)
        cashier.destroy()
        assertEquals(listOf("unpaid", "unpaid"), got)
    }

    @Test
    fun thePayInfoGoesIntoTheCashierParamsOnlyTheme1KeptAsIs() {
        val service = ServiceLoader.load(PayService::class.java).get()
        val params = listOf(1, 5).map { theme ->
            service.setPayInfo(object : PayService.PayInfo {
                override fun getWxAppId() = "wx-app"
                override fun getTcTerminal() = 3
                override fun getEnv() = "release"
                override fun getTheme() = theme
            })
            Pages.start(FragmentActivity::class.java)
            service.pay("bill-10", 126, "order-10", null)
            PayParamsHolder.getPayParams()!!.let { "${it.outTradeId} ${it.wxAppId} ${it.tcTerminal} ${it.theme}" }
        }
        assertEquals(listOf("bill-10 wx-app 3 1", "bill-10 wx-app 3 2"), params)
    }

    @Test
    fun selectingAndUnselectingCouponsReachesTheManagerWhichLoadsTheBillWithThem() {
        val cashier = openCashier("bill-11", mutableListOf(), 209).get()
        val bill = cashier.findViewById<ViewGroup>(R.id.universal_pay_bill)
        val coupons = cashier.findViewById<RecyclerView>(R.id.universal_pay_coupons)
        /** Clicks the line of the type (110, 119, 177) once the bill is shown; answers the prepay asked then. */
        fun click(type: Int): String {
            waitFor { bill.getChildAt(0) is RecyclerView }
            coupons.measure(0, 0)
            coupons.layout(0, 0, 1000, 1000)
            coupons.getChildAt(listOf(110, 119, 177).indexOf(type)).performClick()
            waitFor { bill.getChildAt(0) is RecyclerView }
            return Backend.seen("/didipay/prepay").last()
        }
        assertTrue(click(119).contains("\"coupon_id\":\"coupon-1\""))
        assertTrue(click(177).contains("\"coupon_channel\":\"177\""))
        val unselected = click(119)
        assertTrue(unselected.contains("\"coupon_id\":\"\"") && unselected.contains("\"deduction_119\":\"0\""))
        assertTrue(click(110).contains("\"deduction_110\":\"1\""))
        coupons.layout(0, 0, 1000, 1000)
        val selected = (0 until 3).map { coupons.getChildAt(it).findViewById<View>(R.id.item_coupon_select).isSelected }
        assertEquals(listOf(true, false, true), selected)
        assertEquals(View.VISIBLE, coupons.getChildAt(0).findViewById<View>(R.id.item_goods_container).visibility)
        coupons.getChildAt(3).performClick()
        val page = shadowOf(cashier).nextStartedActivityForResult
        assertEquals("https://pay.standin/deduction", page.intent.dataString)
        shadowOf(cashier).receiveResult(page.intent, Activity.RESULT_OK, Intent().putExtra("para_coupons_select", "coupon-2"))
        waitFor { bill.getChildAt(0) is RecyclerView }
        assertTrue(Backend.seen("/didipay/prepay").last().contains("\"coupon_id\":\"coupon-2\""))
    }
}
