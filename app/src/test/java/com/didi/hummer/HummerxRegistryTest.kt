package com.didi.hummer

import com.didi.hummer.context.hundredtwentyzbpvfm_2 as HummerContext
import com.didi.hummerx.provider.ProviderRegistry
import com.didi.ph.foundation.common.provider.Provider
import com.didichuxing.omega.sdk.init.OmegaSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HummerxRegistryTest {
    @Test
    fun registersTheHummerxComponentsAndTheirScript() {
        val context = HummerContext()
        com.didi.hummer.hundredtwentyhwnex.hundredtwentyhwnex.hundredtwentyzbpvfm(context)

        assertEquals(14, context.invokers.size)
        assertTrue(context.scripts["hummerx.js"]!!.contains("__GLOBAL__.HttpClient"))
        assertEquals(true, context.invoke("Apollo", 0, "isApolloAllowed", "Android_tts_omega_share_toggle"))
        context.invoke("Omega", 0, "trackEvent", "hummerx_event", mapOf("k" to 1))
        assertEquals("hummerx_event", OmegaSDK.getEvents().last().eventId)
    }

    @Test
    fun providerRegistryFindsProviders() {
        val provider = object : Provider {}
        ProviderRegistry.register("city", provider)
        assertSame(provider, ProviderRegistry.lookup("city"))
    }
}
