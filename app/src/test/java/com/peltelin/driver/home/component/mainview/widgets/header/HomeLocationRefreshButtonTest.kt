package com.peltelin.driver.home.component.mainview.widgets.header

import androidx.fragment.app.FragmentActivity
import com.peltelin.driver.Pages
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeLocationRefreshButtonTest {
    @get:Rule
    val pages = Pages

    /** The button spins while the location loads, and stops when it is hidden. */
    @Test
    fun spinsWhileLoading() {
        val activity = Pages.start(FragmentActivity::class.java).get()
        val button = HomeLocationRefreshButton(activity)
        activity.setContentView(button)
        EventBus.getDefault().postSticky(HomeLocationRefreshButton.LoadingStatus(true))
        assertNotNull(button.animation)
        button.visibility = android.view.View.GONE
        assertNull(button.animation)
        EventBus.getDefault().removeAllStickyEvents()
    }
}
