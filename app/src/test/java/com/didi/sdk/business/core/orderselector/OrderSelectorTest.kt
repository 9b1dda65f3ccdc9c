package com.didi.sdk.business.core.orderselector

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.orderselector.api.OrderSelectorApi
import com.didi.sdk.business.core.orderselector.api.OrderSelectorBusinessServiceProvider
import com.didi.sdk.business.core.orderselector.model.OrderSelectorSortType
import com.didi.sdk.business.core.orderselector.view.OrderSelectorActivity
import com.didi.sdk.business.core.orderselector.view.widgets.dialog.OrderSortTypeDialog
import com.didi.sdk.business.core.orderselector.view.widgets.dialog.OrderGrabLoadingDialog
import com.didi.sdk.business.core.orderselector.view.widgets.hundredtwentyzbpvfm.OrderGrabFailDialog
import com.didichuxing.foundation.service.ServiceFactory
import com.peltelin.driver.Pages
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrderSelectorTest {
    @get:Rule
    val pages = Pages

    /** The cyborg card's "more" opens the page; a grab shows the loading dialog, a failed one the fail dialog. */
    @Test
    fun opensAndShowsGrabDialogs() {
        val home = Pages.start(FragmentActivity::class.java).get()
        OrderSelectorApi.getInstance().showOrderSelector(home)
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(OrderSelectorActivity::class.java.name, intent.component!!.className)
        val page = Pages.start(OrderSelectorActivity::class.java, intent).get()
        val service = ServiceFactory.createService(OrderSelectorBusinessServiceProvider::class.java).service

        page.showGrabLoading(0)
        shadowOf(Looper.getMainLooper()).idle()
        val loading = page.supportFragmentManager.fragments.filterIsInstance<OrderGrabLoadingDialog>().single()
        assertEquals("Grabbing the order…", loading.dialog!!.findViewById<TextView>(R.id.loading_text).text.toString())
        assertTrue(service.isStrivingOrder)

        page.onGrabEnd(DialogServiceProvider.DialogInfo.Builder().title("Order taken").content("Another driver took it").build())
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(page.isStrivingOrder())
        val fail = page.supportFragmentManager.fragments.filterIsInstance<OrderGrabFailDialog>().single()
        assertEquals("Order taken", fail.dialog!!.findViewById<TextView>(com.didi.sdk.business.view.R.id.title).text.toString())
    }

    /** The sort dialog lists the ranks, starts on the one in use and hands back the one confirmed. */
    @Test
    fun sortDialogPicksARank() {
        val page = Pages.start(OrderSelectorActivity::class.java).get()
        var picked: OrderSelectorSortType? = null
        val types = listOf(OrderSelectorSortType(1, "Nearest"), OrderSelectorSortType(2, "Highest fare"))
        page.showSortTypes(types, 1, object : OrderSortTypeDialog.OnSelectedListener {
            override fun onSortTypeSelected(item: OrderSelectorSortType, index: Int): Any? {
                picked = item
                return null
            }
        })
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = page.supportFragmentManager.findFragmentByTag("orderRankDialog") as OrderSortTypeDialog
        dialog.requireView().findViewById<View>(R.id.confirmBtn).performClick()
        assertEquals(types[1], picked)
    }

    /** The page holds the list of its flavor's tab (FlavorConfig: the HH selector's instant orders). */
    @Test
    fun holdsTheInstantListOfTheFlavorsTab() {
        val page = Pages.start(OrderSelectorActivity::class.java).get()
        assertEquals(1, page.supportFragmentManager.fragments
            .filterIsInstance<com.didi.sdk.business.core.orderselector.view.instant_list.InstantOrderListFragment>().size)
    }
}
