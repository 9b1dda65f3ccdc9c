package com.didi.sdk.business.core.broadorder.filter

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.serving.ServingManager
import com.didi.sdk.business.core.broadorder.BroadOrderManager
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.peltelin.driver.Pages
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TopActivityOrderFilterTest {
    @get:Rule
    val pages = Pages

    class ServingPage : FragmentActivity()

    /** An order waits while the page on top is going away or is the serving page; over another page it comes. */
    @Test
    fun ordersWaitWhileTheTopPageIsGoingOrServing() {
        val manager = BroadOrderManager.getInstance()
        manager.onStriveResult(null, null) // an order an earlier test left in hand ends
        val going = Pages.start(FragmentActivity::class.java)
        going.get().finish()
        manager.onOrderPushed(BroadOrder().apply { mOid = "top-1" })
        assertNotEquals("top-1", manager.orderCache.order?.mOid)
        going.destroy()

        ServingManager.getInstance().addServingPage(ServingPage::class.java)
        val serving = Pages.start(ServingPage::class.java)
        manager.onOrderPushed(BroadOrder().apply { mOid = "top-2" })
        assertNotEquals("top-2", manager.orderCache.order?.mOid)
        serving.pause().stop().destroy()

        Pages.start(FragmentActivity::class.java)
        manager.onOrderPushed(BroadOrder().apply { mOid = "top-3" })
        assertEquals("top-3", manager.orderCache.order?.mOid)
        manager.onStriveResult(null, null)
    }
}
