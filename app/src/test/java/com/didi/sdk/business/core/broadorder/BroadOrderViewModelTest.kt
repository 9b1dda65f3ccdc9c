package com.didi.sdk.business.core.broadorder

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.KVStorageConfig
import com.didi.sdk.business.api.KVStorageService
import com.didi.sdk.business.api.dialog.DialogConfig
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.view.BroadOrderViewModel
import com.didi.sdk.business.view.dialog.kf.base.AbsDialogFragment
import com.didi.sdk.foundation.location.CityLocationManager
import com.didi.sdk.foundation.push.waitFor
import com.didi.sdk.foundation.push.initPush
import com.didi.sdk.foundation.push.pushedOrderPage
import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.protobuf.PushMsg
import com.peltelin.driver.Pages
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.broadorder.BroadOrderActivity
import com.didi.sdk.push.PushClient
import okio.ByteString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.Backend
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BroadOrderViewModelTest {
    @get:Rule
    val pages = Pages

    private val app = RuntimeEnvironment.getApplication()
    private val model = BroadOrderViewModel()

    init {
        KVStorageService.getInstance().init(KVStorageConfig.Builder().setApplication(app).setStorageMode(1).build())
        DialogService.getInstance().init(DialogConfig.Builder().setApp(app).build())
    }

    @After
    fun forgetTheCityManager() {
        CityLocationManager::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    private fun inHand(oid: String) = BroadOrderManager.getInstance().orderCache.setOrder(BroadOrder().apply { mOid = oid; mPushToken = "t" })

    private fun FragmentActivity.dialog(): DialogFragment {
        waitFor { supportFragmentManager.fragments.any { it is DialogFragment } }
        return supportFragmentManager.fragments.first { it is AbsDialogFragment } as DialogFragment
    }

    private fun DialogFragment.title() =
        requireView().findViewById<android.widget.TextView>(com.didi.sdk.business.view.R.id.title).text.toString()

    /** The order page the app registers (BroadOrderPage) over the order in hand. */
    private fun page(oid: String): BroadOrderActivity {
        inHand(oid)
        return Pages.start(BroadOrderActivity::class.java).get()
    }

    private fun BroadOrderActivity.click(id: Int) {
        Thread.sleep(1000) // the buttons ignore a click within 1 s of any other (DoubleClickUtil's real clock)
        findViewById<View>(id).performClick()
    }

    @Test
    fun aGrabNotDecidedYetIsAskedAgainAndAWinGoesToServing() {
        inHand("later-7")
        model.grabOrder()
        waitFor { false }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitFor { model.striveSucceedLiveData.value != null }
        assertEquals("later-7", OrderServingService.getInstance().orderCache.currentOid)
        assertTrue(BroadOrderManager.getInstance().striveRecorder.lastStriveTime > 0)
    }

    @Test
    fun aPushedOrderAnotherDriverTookOpensItsPageWhoseGrabShowsTheLossAndThePageClosesWithIt() {
        val page = pushedOrderPage("strived-7")
        page.click(R.id.btn_confirm)
        val dialog = page.dialog()
        assertEquals("Order taken", dialog.title())
        assertTrue(Backend.seen("dStriveOrder/index").last().contains("strived-7"))
        assertNull(BroadOrderManager.getInstance().orderCache.order)
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.isFinishing)
    }

    @Test
    fun aCancelPushOfTheOrderInHandReachesThePage() {
        initPush()
        inHand("c-7")
        PushClient.getClient().receive(MsgType.kMsgTypeAppPushMessageReq.value, PushMsg.Builder().p_id(2L)
            .type(PushMessageType.kPushMessageTypeDriverOrderCancelledReq.value)
            .payload(ByteString.of(*DriverOrderCancelledReq.Builder().oid("c-7").build().toByteArray())).build().toByteArray())
        waitFor { model.orderCanceledPushLiveData.value?.oid == "c-7" }
        assertEquals("c-7", model.orderCanceledPushLiveData.value?.oid)
        assertTrue(BroadOrderManager.getInstance().orderCache.hasResult())
    }

    @Test
    fun aRefusalOnTheOrderPageReachesTheServerAndShowsItsDialog() {
        val page = page("r-7")
        page.click(R.id.btn_cancel)
        assertEquals("Order refused", page.dialog().title())
        assertTrue(Backend.seen("dPushDispatch/index").last().contains("r-7"))
    }
}
