package com.peltelin.driver.home.component.mainview.widgets.header

import androidx.fragment.app.FragmentActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeLocationRefreshButtonTest {

    /** The button spins while the location loads, and stops when it is hidden. */
    @Test
    fun spinsWhileLoading() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val button = HomeLocationRefreshButton(activity)
        activity.setContentView(button)
        EventBus.getDefault().postSticky(HomeLocationRefreshButton.LoadingStatus(true))
        assertNotNull(button.animation)
        button.visibility = android.view.View.GONE
        assertNull(button.animation)
        EventBus.getDefault().removeAllStickyEvents()
    }
}
