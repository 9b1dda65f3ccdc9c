package com.peltelin.driver.order_serving.serving.component.serial

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.KVStorageConfig
import com.didi.sdk.business.api.KVStorageService
import com.didi.sdk.business.api.dialog.DialogConfig
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.core.broadorder.BroadOrderManager
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.model.TopSpeedInfo
import com.didi.sdk.business.view.dialog.kf.base.AbsDialogFragment
import com.didi.sdk.foundation.push.waitFor
import com.peltelin.driver.Pages
import com.peltelin.driver.R
import com.peltelin.driver.home.main.MainActivity
import org.junit.Assert.assertEquals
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
class SerialOrderCardTest {
    @get:Rule
    val pages = Pages

    private val app = RuntimeEnvironment.getApplication()

    init {
        KVStorageService.getInstance().init(KVStorageConfig.Builder().setApplication(app).setStorageMode(1).build())
        DialogService.getInstance().init(DialogConfig.Builder().setApp(app).build())
    }

    @Test
    fun aSerialOrderPushedWhileServingShowsItsCardAndItsRefusalItsDialog() {
        OrderServingService.getInstance().servingLauncher.startServing("run-1", false,
            Bundle().apply { putParcelable("topSpeed", TopSpeedInfo("run-1", "t", 4)) }, null)
        val home = Pages.start(MainActivity::class.java).get()
        BroadOrderManager.getInstance().onOrderPushed(BroadOrder().apply { mOid = "serial-1"; mPushToken = "t"; mOrderType = 4 })
        waitFor { home.findViewById<View>(R.id.serial_card)?.isShown == true }
        val refuse = home.findViewById<TextView>(R.id.btn_cancel)
        assertEquals("Refuse", refuse.text.toString())
        Thread.sleep(1000) // the buttons ignore a click within 1 s of any other (DoubleClickUtil's real clock)
        refuse.performClick()
        waitFor { home.supportFragmentManager.fragments.any { it is AbsDialogFragment } }
        val dialog = home.supportFragmentManager.fragments.first { it is AbsDialogFragment } as DialogFragment
        assertEquals("Order refused", dialog.requireView().findViewById<TextView>(com.didi.sdk.business.view.R.id.title).text.toString())
        assertEquals(View.GONE, home.findViewById<View>(R.id.serial_card).let { (it.parent as View).visibility })
        dialog.dismiss() // BroadOrderResultDispatcher dismisses its last dialog before it shows the next one
    }

    @Test
    fun theNextSerialOrderAfterAWinAndAfterARefusalWaitsForTheDriverAndItsOwnAnswer() {
        OrderServingService.getInstance().servingLauncher.startServing("run-2", false,
            Bundle().apply { putParcelable("topSpeed", TopSpeedInfo("run-2", "t", 4)) }, null)
        val home = Pages.start(MainActivity::class.java).get()
        val inHand = { BroadOrderManager.getInstance().orderCache.order?.mOid }
        fun show(oid: String) {
            BroadOrderManager.getInstance().onOrderPushed(BroadOrder().apply { mOid = oid; mPushToken = "t"; mOrderType = 4 })
            waitFor { home.findViewById<View>(R.id.serial_card)?.isShown == true }
        }
        fun click(id: Int) {
            Thread.sleep(1000) // the buttons ignore a click within 1 s of any other (DoubleClickUtil's real clock)
            home.findViewById<View>(id).performClick()
            waitFor { inHand() == null }
        }
        show("serial-2")
        click(R.id.btn_confirm)
        show("serial-3")
        assertEquals("serial-3", inHand())
        click(R.id.btn_cancel)
        assertTrue(Backend.seen("dPushDispatch/index").last().contains("serial-3"))
        show("serial-4")
        assertEquals("serial-4", inHand())
        click(R.id.btn_confirm)
        assertTrue(Backend.seen("dStriveOrder/index").last().contains("serial-4"))
        show("serial-5") // its time runs out (a speed order waits 8 s): it is grabbed, as its button would
        val grabbed = { Backend.seen("dStriveOrder/index").last().contains("serial-5") }
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); grabbed() }
        assertTrue(grabbed())
        waitFor { inHand() == null }
    }
}
