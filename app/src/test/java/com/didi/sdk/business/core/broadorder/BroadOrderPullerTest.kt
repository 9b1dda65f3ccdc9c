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
import com.didi.sdk.business.api.KVStorageConfig
import com.didi.sdk.business.api.KVStorageService
import com.didi.sdk.business.core.carstatus.api.CarStatusManager
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.foundation.push.initPush
import com.didi.sdk.foundation.push.pushNewOrder
import com.didi.sdk.foundation.push.waitFor
import android.view.View
import android.widget.TextView
import com.peltelin.driver.Pages
import com.peltelin.driver.order_serving.broadorder.BroadOrderActivity
import com.peltelin.driver.home.signIn
import com.peltelin.driver.home.signOut
import com.peltelin.driver.home.startToTheHome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BroadOrderPullerTest {
    @get:Rule
    val pages = Pages

    private val app = RuntimeEnvironment.getApplication()
    private val opened = mutableListOf<Intent>()
    private val started = Pages.start(FragmentActivity::class.java)
    private val activity = started.get()

    init {
        KVStorageService.getInstance().init(KVStorageConfig.Builder().setApplication(app).setStorageMode(1).build())
        initPush()
        BroadOrderManager.getInstance().onStriveResult(null, null) // an order an earlier test left in hand ends
        pagesOpened().also { opened.clear() } // and the pages it opened
    }

    private val cache get() = BroadOrderManager.getInstance().orderCache

    /** The order pages (the app's registered BroadOrderPage) started so far. */
    private fun pagesOpened(): List<Intent> {
        generateSequence { shadowOf(app).nextStartedActivity }
            .filterTo(opened) { it.component?.className == BroadOrderActivity::class.java.name }
        return opened
    }

    @Test
    fun aNewOrderPushIsPulledCachedAndItsPageOpened() {
        pushNewOrder("o-1")
        waitFor { pagesOpened().isNotEmpty() }
        assertEquals(0, pagesOpened().single().flags and Intent.FLAG_ACTIVITY_NEW_TASK)
        assertEquals("an order from o-1", cache.order.mPlayTxt)
    }

    @Test
    fun withNoPageOpenTheOrderPageOpensAsANewTask() {
        started.pause().stop().destroy()
        pushNewOrder("o-2")
        waitFor { pagesOpened().isNotEmpty() }
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, pagesOpened().single().flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    @Test
    fun anOrderAFilterMatchesIsKeptAway() {
        ManualStatusFilter.listenState = 1
        pushNewOrder("f-1")
        waitFor { false }
        ManualStatusFilter.listenState = 0
        assertTrue(pagesOpened().isEmpty())
        assertTrue(cache.order?.mOid != "f-1")
    }

    @Test
    fun aPageResumedWhileListeningShowsTheOrderInHandAgain() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the app came to the foreground (this test's first page) before the order
        CarStatusManager.getInstance().goOnline()
        BroadOrderManager.getInstance().onOrderPushed(BroadOrder().apply { mOid = "later-9" })
        Pages.start(FragmentActivity::class.java)
        assertEquals(1, pagesOpened().size)
    }

    @Test
    fun anOrderNotDecidedYetIsAskedForAgainAfterThreeSeconds() {
        pushNewOrder("later-1")
        waitFor { false }
        assertTrue(pagesOpened().isEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitFor { pagesOpened().isNotEmpty() }
        assertEquals(1, pagesOpened().size)
    }

    /** From the start, a signed-in driver's end-off page opens the state dialog, whose button puts the driver online; each click closes its dialog. */
    @Test
    fun anEndOffEndsListeningAndShowsTheServersPageWhoseButtonShowsTheState() {
        signIn()
        val home = startToTheHome().get()
        pushNewOrder("endoff-1")
        val dialogs = { home.supportFragmentManager.fragments.filterIsInstance<DialogFragment>() }
        waitFor { dialogs().isNotEmpty() }
        assertEquals(OnlineStateBusinessServiceProvider.STATE_END_OFF, OnlineStateBusinessService.getInstance().state.state)
        assertTrue(cache.hasResult())
        fun DialogFragment.title() = requireView().findViewById<TextView>(com.didi.sdk.business.view.R.id.title).text.toString()
        fun DialogFragment.click() = requireView().findViewById<View>(com.didi.sdk.business.view.R.id.first_button).performClick()
        assertEquals("Listening ended", dialogs().single().title())
        dialogs().single().click()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(home.getString(com.peltelin.driver.R.string.push_notification_offline_content), dialogs().single().title())
        dialogs().single().click()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(OnlineStateBusinessService.getInstance().isOnline)
        assertTrue(dialogs().isEmpty())
        OnlineStateBusinessService.getInstance().changeState(OnlineStateBusinessServiceProvider.StateChange.offline(0))
        signOut()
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
        assertTrue(pagesOpened().isEmpty())
    }
}
