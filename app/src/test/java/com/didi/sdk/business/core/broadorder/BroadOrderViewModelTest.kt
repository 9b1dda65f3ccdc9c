package com.didi.sdk.business.core.broadorder

import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.KVStorageConfig
import com.didi.sdk.business.api.KVStorageService
import com.didi.sdk.business.api.dialog.DialogConfig
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.view.BroadOrderViewModel
import com.didi.sdk.business.core.broadorder.view.util.BroadOrderResultDispatcher
import com.didi.sdk.business.view.dialog.kf.base.AbsDialogFragment
import com.didi.sdk.foundation.location.CityLocationManager
import com.didi.sdk.foundation.push.waitFor
import com.didi.sdk.foundation.push.initPush
import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.protobuf.PushMsg
import com.didi.sdk.push.PushClient
import okio.ByteString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BroadOrderViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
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

    private fun dialogTitle(): String {
        waitFor { activity.supportFragmentManager.fragments.any { it is DialogFragment } }
        val dialog = activity.supportFragmentManager.fragments.first { it is AbsDialogFragment } as DialogFragment
        return dialog.requireView().findViewById<android.widget.TextView>(com.didi.sdk.business.view.R.id.title).text.toString()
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
    fun aLostGrabShowsThePkResultDialog() {
        inHand("strived-7")
        model.grabOrder()
        waitFor { model.orderStrivedLiveData.value != null }
        BroadOrderResultDispatcher.showPkResultDialog(activity, model.orderStrivedLiveData.value)
        assertEquals("Order taken", dialogTitle())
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
    fun aRefusalReportsItsResultAndShowsItsDialog() {
        inHand("r-7")
        model.refuseOrder()
        waitFor { model.refuseSucceedLiveData.value != null }
        BroadOrderResultDispatcher.showRefuseDialog(activity, model.refuseSucceedLiveData.value)
        assertEquals("Order refused", dialogTitle())
    }
}
