package com.peltelin.driver.order_serving.modifydestination

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.dialog.DialogConfig
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.view.dialog.kf.base.AbsDialogFragment
import com.didi.sdk.foundation.push.waitFor
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.peltelin.driver.Pages
import com.peltelin.driver.R
import com.peltelin.driver.home.main.MainActivity
import com.peltelin.driver.order_serving.modifydestination.model.RequestModifyDestinationModel
import com.peltelin.driver.order_serving.modifydestination.model.RequestModifyDestinationModel.InterceptDialogButtonInfo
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
class ModifyDestinationTest {
    @get:Rule
    val pages = Pages

    private fun button(text: String, highlight: Boolean) =
        InterceptDialogButtonInfo().apply { this.text = text; is_highlight = highlight }

    private fun request(oid: String, seconds: Int, vararg answers: InterceptDialogButtonInfo) =
        BroadcastUtils.sendBroadcast("action_request_modify_destination") {
            it.putExtra("dataModel", RequestModifyDestinationModel().apply {
                this.oid = oid; title = "Passenger asks for {Airport}"; countDown = seconds; buttons = arrayListOf(*answers)
            })
        }

    private fun answer(home: MainActivity, oid: String, buttonText: String): String {
        request(oid, 30, button("Refuse", false), button("Agree", true))
        waitFor { home.findViewById<View>(R.id.show_title) != null }
        assertEquals("Passenger asks for Airport", home.findViewById<TextView>(R.id.show_title).text.toString())
        Thread.sleep(1000) // the buttons ignore a click within 1 s of any other (DoubleClickUtil's real clock)
        listOf(R.id.first_button, R.id.second_button).map { home.findViewById<TextView>(it) }
            .first { it.text == buttonText }.performClick()
        waitFor { home.findViewById<View>(R.id.show_title) == null }
        assertNull(home.findViewById<View>(R.id.show_title))
        return Backend.seen("dReplyModifyDestination").last { it.contains(oid) }
    }

    /** The title of the dialog the answer shows (waited for, so that it shows before the next test's home). */
    private fun dialogTitle(home: MainActivity): String {
        waitFor { home.supportFragmentManager.fragments.any { it is AbsDialogFragment } }
        val dialog = home.supportFragmentManager.fragments.first { it is AbsDialogFragment } as AbsDialogFragment
        return dialog.requireView().findViewById<TextView>(com.didi.sdk.business.view.R.id.title).text.toString()
    }

    private fun home(oid: String): MainActivity {
        DialogService.getInstance().init(DialogConfig.Builder().setApp(RuntimeEnvironment.getApplication()).build())
        OrderServingService.getInstance().servingLauncher.startServing(oid, false, null, null)
        return Pages.start(MainActivity::class.java).get()
    }

    @Test
    fun theHighlightedButtonAgreesToTheChange() {
        val home = home("dest-1")
        assertTrue(answer(home, "dest-1", "Agree").contains("\"agree\":\"1\""))
        assertEquals("Destination changed", dialogTitle(home))
    }

    @Test
    fun theOtherButtonRefusesIt() {
        val home = home("dest-2")
        assertTrue(answer(home, "dest-2", "Refuse").contains("\"agree\":\"0\""))
        assertEquals("Destination change refused", dialogTitle(home))
    }

    @Test
    fun whenTheTimeIsUpTheCountingDownButtonAnswers() {
        val home = home("dest-3")
        request("dest-3", 1, button("Refuse", false).apply { show_count_down = true })
        waitFor { home.findViewById<View>(R.id.show_title) != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { Backend.seen("dReplyModifyDestination").any { it.contains("dest-3") } }
        assertTrue(Backend.seen("dReplyModifyDestination").last { it.contains("dest-3") }.contains("\"agree\":\"0\""))
        assertEquals("Destination change refused", dialogTitle(home))
    }

    @Test
    fun aButtonWithoutTextGivesWayToTheNextAndTheCountingDownButtonShowsItsSeconds() {
        val home = home("dest-4")
        request("dest-4", 30, button("", false), button("Refuse", false).apply { show_count_down = true }, button("Agree", true))
        waitFor { home.findViewById<View>(R.id.show_title) != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(home.findViewById<TextView>(R.id.first_button).text.startsWith("Refuse（"))
        assertEquals("Agree", home.findViewById<TextView>(R.id.second_button).text.toString())
    }
}
