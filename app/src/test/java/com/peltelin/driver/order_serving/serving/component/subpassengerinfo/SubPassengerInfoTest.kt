package com.peltelin.driver.order_serving.serving.component.subpassengerinfo

import android.view.View
import android.widget.TextView
import com.didi.sdk.foundation.push.takeOrder
import com.didi.sdk.foundation.push.waitFor
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.didi.unifylogin.base.net.pojo.response.BaseLoginSuccessResponse
import com.didi.unifylogin.store.LoginStore
import com.peltelin.driver.Pages
import com.peltelin.driver.R
import com.peltelin.driver.home.main.MainActivity
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.presenter.SubPassengerInfoPresenter
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.presenter.TripOrderInfoFetchCallback
import com.peltelin.driver.order_serving.traveldetail.TravelDetailActivity
import com.peltelin.driver.order_serving.traveldetail.model.NTripInfoResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SubPassengerInfoTest {
    @get:Rule
    val pages = Pages

    @After
    fun signOut() = LoginStore.getInstance().clear()

    @Test
    fun aTakenSerialOrderShowsItsPassengerBarAndItsTitleOpensTheTripDetail() {
        LoginStore.getInstance().saveLoginResponse(BaseLoginSuccessResponse().apply { ticket = "t-sub"; uid = "42" }, null)
        takeOrder("sub-1")
        val started = Pages.start(MainActivity::class.java)
        val home = started.get()
        BroadcastUtils.sendBroadcast("action_serial_received_view_show") { it.putExtra("param_serial_strive_oid", "sub-1") }
        val im = home.findViewById<View>(R.id.sub_psg_im)
        waitFor { im.tag != null }
        assertEquals("260_42_7001", im.tag)
        assertTrue(im.isEnabled)
        home.findViewById<TextView>(R.id.sub_psg_title).performClick()
        val detail = Pages.start(TravelDetailActivity::class.java, shadowOf(home).nextStartedActivity).get()
        val text = detail.findViewById<TextView>(R.id.travel_detail_order)
        waitFor { text.text.contains("→") }
        assertEquals("Serving\nStation → Airport\n32.5", text.text.toString())
    }

    @Test
    fun aTripInfoWithoutTheOrderFails() {
        var failed = false
        val listener = object : SubPassengerInfoPresenter.OnGetOrderInfoListener {
            override fun onSuccess(order: NTripInfoResponse.OrderInfo) {}
            override fun onFail() { failed = true }
        }
        val other = NTripInfoResponse.OrderInfo().apply { order_detail = NTripInfoResponse.OrderDetail().apply { oid = "other" } }
        TripOrderInfoFetchCallback(listener, "sub-2").onReceiveResponse(null, NTripInfoResponse().apply {
            travel_list = NTripInfoResponse.TravelDetail().apply { order_list = arrayListOf(other) }
        })
        assertTrue(failed)
    }
}
