package com.didi.sdk.foundation.tools

import com.peltelin.driver.home.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpiDepsApiTest {

    /** The home page is the MainActivity alive, and none once it is gone. */
    @Test
    fun homePageIsTheLiveMainActivity() {
        assertEquals(MainActivity::class.java, SpiDepsApi.getInnerLauncherPageClz())
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertSame(controller.get(), SpiDepsApi.getHomePage())
        controller.destroy()
        assertNull(SpiDepsApi.getHomePage())
    }
}
