package com.didi.sdk.foundation.pay

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PayService
import com.didichuxing.foundation.spi.ServiceLoader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.Pay

@RunWith(RobolectricTestRunner::class)
class PayServiceImplTest {

    /** Pays the bill over the channel through the registry's PayService; answers what reached the callback. */
    private fun pay(bill: String, channel: Int): String? {
        var got: String? = null
        val top = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ServiceLoader.load(PayService::class.java).get().pay(bill, channel, "order-$bill", object : PayService.PayCallback {
            override fun onSuccess() { got = "paid" }
            override fun onFailure() { got = "unpaid" }
        })
        var from: Activity = top
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(from).nextStartedActivity
            if (next != null) {
                from = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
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
}
