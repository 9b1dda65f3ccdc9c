package com.didi.sdk.business.core.carstatus.api

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CarStatusManagerTest {
    @Test
    fun goingOnlineTellsTheOnlineStateListeners() {
        val heard = mutableListOf<String>()
        OnlineStateBusinessService.getInstance().addListener(object : OnlineStateBusinessServiceProvider.OnlineStateListener {
            override fun onStartOff(triggeredBySetOnline: Boolean, extras: android.os.Bundle?) { heard += "start" }
            override fun onEndOff(triggeredBySetOnline: Boolean, extras: android.os.Bundle?) { heard += "end" }
        })
        CarStatusManager.getInstance().goOnline()
        assertTrue(CarStatusManager.getInstance().isOnline)
        assertEquals(listOf("start"), heard)
    }
}
