package com.didi.sdk.business.core.broadorder

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.filter.ManualStatusFilter
import com.didi.sdk.business.core.broadorder.api.hundredtwentyzbpvfm.SerialOrderKeys
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.BroadOrderPageService
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.KVStorageConfig
import com.didi.sdk.business.api.KVStorageService
import com.didi.sdk.business.api.dialog.DialogConfig
import com.didi.sdk.business.core.carstatus.api.CarStatusManager
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.initPush
import com.didi.sdk.foundation.push.waitFor
import com.didi.sdk.protobuf.PushMsg
import com.didi.sdk.push.PushClient
import okio.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

val pagesOpened = mutableListOf<Context>()

/** The order page, as the app registers it (test META-INF/services). */
class TestOrderPage : BroadOrderPageService.Provider {
    override fun open(context: Context) { pagesOpened.add(context) }
}

@RunWith(RobolectricTestRunner::class)
class BroadOrderPullerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    init {
        KVStorageService.getInstance().init(KVStorageConfig.Builder().setApplication(app).setStorageMode(1).build())
        DialogService.getInstance().init(DialogConfig.Builder().setApp(app).build())
        initPush()
        pagesOpened.clear()
        BroadOrderManager.getInstance().onStriveResult(null, null) // an order an earlier test left in hand ends
    }

    private fun pushNewOrder(oid: String) = PushClient.getClient().receive(MsgType.kMsgTypeAppPushMessageReq.value,
        PushMsg.Builder().p_id(1L).type(PushMessageType.kPushMessageTypeDriverNewOrderComingReq.value)
            .payload(ByteString.of(*DriverNewOrderComingReq.Builder().oid(oid).build().toByteArray())).build().toByteArray())

    private val cache get() = BroadOrderManager.getInstance().orderCache

    @Test
    fun aNewOrderPushIsPulledCachedAndItsPageOpened() {
        pushNewOrder("o-1")
        waitFor { pagesOpened.isNotEmpty() }
        assertEquals(listOf<Context>(activity), pagesOpened)
        assertEquals("an order from o-1", cache.order.mPlayTxt)
    }

    @Test
    fun anOrderAFilterMatchesIsKeptAway() {
        ManualStatusFilter.listenState = 1
        pushNewOrder("f-1")
        waitFor { false }
        ManualStatusFilter.listenState = 0
        assertTrue(pagesOpened.isEmpty())
        assertTrue(cache.order?.mOid != "f-1")
    }

    @Test
    fun aPageResumedWhileListeningShowsTheOrderInHandAgain() {
        CarStatusManager.getInstance().goOnline()
        BroadOrderManager.getInstance().onOrderPushed(BroadOrder().apply { mOid = "later-9" })
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        assertEquals(1, pagesOpened.size)
    }

    @Test
    fun anOrderNotDecidedYetIsAskedForAgainAfterThreeSeconds() {
        pushNewOrder("later-1")
        waitFor { false }
        assertTrue(pagesOpened.isEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitFor { pagesOpened.isNotEmpty() }
        assertEquals(1, pagesOpened.size)
    }

    @Test
    fun anEndOffEndsListeningAndSaysSo() {
        pushNewOrder("endoff-1")
        waitFor { activity.supportFragmentManager.fragments.any { it is DialogFragment } }
        assertEquals(OnlineStateBusinessServiceProvider.STATE_END_OFF, OnlineStateBusinessService.getInstance().state.state)
        assertTrue(cache.hasResult())
    }

    @Test
    fun aWinGoesToServingAndASerialOrderThenShowsInTheServingView() {
        val won = mutableListOf<Intent>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { won.add(intent) }
        }, IntentFilter(SerialOrderKeys.ACTION_STRIVE_SUCCESS))
        FlavorBroadOrderManager.successToServing(BroadOrder().apply { mOid = "won-1"; mPushToken = "t" })
        assertEquals("won-1", OrderServingService.getInstance().orderCache.currentOid)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, won.size)
        val shown = mutableListOf<String>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                shown.add((intent.getSerializableExtra("param_serial_broad_order") as BroadOrder).mOid)
            }
        }, IntentFilter("action_serial_view_show"))
        pushNewOrder("serial-1")
        waitFor { shown.isNotEmpty() }
        assertEquals(listOf("serial-1"), shown)
        assertTrue(pagesOpened.isEmpty())
    }
}
