package com.peltelin.driver.hundredtwentyydejbexd

import com.didi.casper.core.base.protocol.CasperProtocol
import com.didi.casper.core.base.protocol.Protocol
import com.didi.casper.core.hundredtwentyydejbexd.CACasperSDKEngine
import com.didi.casper.core.network.download.HttpHandler
import com.didi.casper.hummermodule.HummerRenderEngine
import com.didi.hummer.hundredtwentyydejbexd_2
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.lorretro.libdynamic.casper.CasperHttpHandler
import com.lorretro.libdynamic.casper.CasperProtocolImpl
import com.lorretro.libdynamic.hummer.setup.HummerInitHelper
import com.lorretro.libdynamic.log.DynamicLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KfDynamicHelperTest {
    @Test
    fun initSetsUpLoggerTrackerCasperAndHummer() {
        KfDynamicHelper.init(RuntimeEnvironment.getApplication())

        assertTrue(DynamicLogger.logDelegate is DynamicLogDelegate)
        assertTrue(CACasperSDKEngine.handlerForProtocol(CasperProtocol::class.java) is CasperProtocolImpl)
        assertTrue(CACasperSDKEngine.handlerForProtocol(HttpHandler::class.java) is CasperHttpHandler)
        assertTrue(CACasperSDKEngine.getRenderEngineInstance("hummer") is HummerRenderEngine)
        assertTrue(hundredtwentyydejbexd_2.isInited(HummerInitHelper.NAME_SPACE))

        Protocol.track("tech_casper_test", mapOf("k" to "v"))
        val event = OmegaSDK.getEvents().last()
        assertEquals("tech_casper_test", event.eventId)
        assertEquals("v", event.attrs["k"])
    }
}
