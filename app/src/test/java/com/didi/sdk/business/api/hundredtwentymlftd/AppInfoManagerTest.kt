package com.didi.sdk.business.api.hundredtwentymlftd

import android.app.Activity
import android.net.ConnectivityManager
import com.peltelin.driver.Pages
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppInfoManagerTest {
    @get:Rule
    val pages = Pages

    @Test
    fun answersTheAppDeviceAndSessionFactsFromTheRegisteredAppInfo() {
        val activity = Pages.start(Activity::class.java).get()
        val info = AppInfoManager.getInstance()
        assertEquals(listOf("com.peltelin.driver", "1.22.16", "hh"), listOf(info.appId, info.versionName, info.channel))
        assertSame(RuntimeEnvironment.getApplication(), info.context)
        assertSame(activity, info.topActivity)
        assertEquals(RuntimeEnvironment.getApplication().resources.displayMetrics.widthPixels, info.screenWidth)
        assertEquals(ConnectivityManager.TYPE_MOBILE, info.networkType)
    }
}
