package com.peltelin.driver.app.third.hundredtwentylcyvtam

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.ServiceConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PayInitHelperTest {
    @Test
    fun theStartSetsThePayConfig() {
        val config = ServiceConfig.getInstance().payConfig
        assertEquals("peltelin_driver_pay", config.appId)
        assertEquals(RequestEnvService.getInstance().host, config.host)
        assertEquals(2, config.platform)
    }
}
