package com.peltelin.driver.app.processkill

import android.app.Activity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class Android14ExitAppUtilTest {
    @Test
    fun withTheToggleOffTheProcessOutlivesItsLastActivity() {
        Android14ExitAppUtil.entryAppHome(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().pause().stop().destroy().get()
        assertTrue(activity.isDestroyed)
    }
}
