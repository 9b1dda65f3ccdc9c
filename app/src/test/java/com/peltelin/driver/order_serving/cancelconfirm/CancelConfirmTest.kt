package com.peltelin.driver.order_serving.cancelconfirm

import android.content.Intent
import android.widget.TextView
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.foundation.push.takeOrder
import com.didi.sdk.foundation.push.waitFor
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.peltelin.driver.Pages
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.modifydestination.model.RequestModifyDestinationModel
import com.peltelin.driver.order_serving.serving.util.OrderNavigator
import com.peltelin.driver.order_serving.serving.component.passengerinfo.model.PreCancelInfoResponse.CancelInfo.ReassignInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.Backend

@RunWith(RobolectricTestRunner::class)
class CancelConfirmTest {
    @get:Rule
    val pages = Pages

    private val app = RuntimeEnvironment.getApplication()

    private fun open(oid: String): CancelConfirmActivity {
        CancelConfirmActivity.actionStart(app, oid, ReassignInfo("Reassign", "Your passenger gets another driver"))
        val intent: Intent = shadowOf(app).nextStartedActivity
        return Pages.start(CancelConfirmActivity::class.java, intent).get()
    }

    @Test
    fun theCancelOfThePageReachesTheServerClosesThePageAndEndsTheOrderInServiceWhoseTripIsGone() {
        val serving = OrderServingService.getInstance()
        takeOrder("cancel-1")
        val page = open("cancel-1")
        assertEquals("Your passenger gets another driver", page.findViewById<TextView>(R.id.cancel_confirm_content).text.toString())
        page.findViewById<TextView>(R.id.cancel_confirm_cancel).performClick()
        waitFor { page.isFinishing && !serving.isServing }
        assertTrue(Backend.seen("dCancelOrder").any { it.contains("cancel-1") })
        assertTrue(page.isFinishing)
        assertFalse(serving.isServing)
        OrderNavigator.navigate(app, "cancel-1") // served again, as the dispatch card's button does: a refresh ends it
        serving.refresh()
        waitFor { !serving.isServing }
        assertFalse(serving.isServing)
    }

    @Test
    fun aDestinationChangeClosesThePageOnlyForTheOrderInProgress() {
        OrderServingService.getInstance().servingLauncher.startServing("cancel-2", false, null, null)
        val page = open("cancel-2")
        fun modified(oid: String) = BroadcastUtils.sendBroadcast("action_destination_modified_by_passenger") {
            it.putExtra("dataModel", RequestModifyDestinationModel().apply { this.oid = oid })
        }
        modified("other")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(page.isFinishing)
        modified("cancel-2")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(page.isFinishing)
    }
}
