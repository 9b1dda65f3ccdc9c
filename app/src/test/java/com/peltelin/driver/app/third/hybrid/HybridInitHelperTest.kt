package com.peltelin.driver.app.third.hybrid

import com.didi.onehybrid.FusionEngine
import com.didi.onehybrid.offline.OfflineBundleInterceptor
import com.didi.onehybrid.offline.bridgemodule.FKInternalModule
import com.kf.universal.base.hybrid.PayHybridModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HybridInitHelperTest {
    @Test
    fun setsUpTheEngineOfflineBundlesAndModules() {
        HybridInitHelper.init(RuntimeEnvironment.getApplication())
        val config = FusionEngine.getConfig()
        assertTrue(config.cacheSize > 1)
        assertTrue(config.offlineMode && config.offlineInterceptor is OfflineBundleInterceptor)
        assertEquals(FKInternalModule::class.java, FusionEngine.getExportModule("FKInternalModule"))
        assertEquals(PayHybridModule::class.java, FusionEngine.getExportModule(PayHybridModule.HYBRID_MODULE_NAME))
    }
}
