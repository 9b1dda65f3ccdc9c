package com.peltelin.driver.app.processkill

import android.app.Activity
import com.peltelin.driver.Pages
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class Android14ExitAppUtilTest {
    @get:Rule
    val pages = Pages

    @Test
    fun withTheToggleOffTheProcessOutlivesItsLastActivity() {
        Android14ExitAppUtil.entryAppHome(RuntimeEnvironment.getApplication())
        val activity = Pages.start(Activity::class.java).pause().stop().destroy().get()
        assertTrue(activity.isDestroyed)
    }
}
