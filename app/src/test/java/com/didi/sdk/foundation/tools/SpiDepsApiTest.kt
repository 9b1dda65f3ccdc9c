package com.didi.sdk.foundation.tools

import com.peltelin.driver.Pages
import com.peltelin.driver.home.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpiDepsApiTest {
    @get:Rule
    val pages = Pages

    /** The home page is the MainActivity alive, and none once it is gone. */
    @Test
    fun homePageIsTheLiveMainActivity() {
        assertEquals(MainActivity::class.java, SpiDepsApi.getInnerLauncherPageClz())
        val controller = Pages.start(MainActivity::class.java)
        assertSame(controller.get(), SpiDepsApi.getHomePage())
        controller.destroy()
        assertNull(SpiDepsApi.getHomePage())
    }
}
