package com.peltelin.driver.splash.api

import com.didi.sdk.business.api.RequestEnvService
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Backend

@RunWith(RobolectricTestRunner::class)
class AdTrackHelperTest {

    /** Each ad ping of a banner reaches the ad service; an empty one is skipped. */
    @Test
    fun sendsEachPing() {
        val host = RequestEnvService.getInstance().host
        AdTrackHelper.doSendReq(arrayListOf("", host + "adtrack/show?ad=7"))
        val deadline = System.currentTimeMillis() + 5000
        while (Backend.SEEN.none { it.startsWith("/adtrack/show") } && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        assertTrue(Backend.SEEN.any { it.startsWith("/adtrack/show") && it.contains("\"ad\":\"7\"") })
    }
}
