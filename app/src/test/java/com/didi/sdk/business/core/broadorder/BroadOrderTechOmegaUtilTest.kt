package com.didi.sdk.business.core.broadorder

import android.os.Looper
import com.didi.sdk.business.api.KVStorageConfig
import com.didi.sdk.business.api.KVStorageService
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.foundation.push.waitFor
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BroadOrderTechOmegaUtilTest {
    private fun errors(type: Int) = OmegaSDK.getEvents().count { it.eventId == "tech_broadorder_err" && it.attrs["type"] == type }

    @Test
    fun underItsToggleAnOrderLeftInHandTooLongIsTrackedAndOneWithItsResultIsNot() {
        KVStorageService.getInstance().init(KVStorageConfig.Builder()
            .setApplication(RuntimeEnvironment.getApplication()).setStorageMode(1).build())
        Apollo.getToggle("any") // the settings file read
        (Apollo::class.java.getDeclaredField("toggles").apply { isAccessible = true }.get(null) as JsonObject)
            .add("kfdriver_mixing_err_report", JsonParser.parseString("""{"allow": true, "params": {"broadorder_cache_timeout": 5}}"""))
        ToggleService.getInstance().refresh()
        val manager = BroadOrderManager.getInstance()
        manager.onStriveResult(null, null) // an order an earlier test left in hand ends
        val before = errors(1)

        manager.onOrderPushed(BroadOrder().apply { mOid = "t-1" })
        manager.onStriveResult(null, null)
        waitFor { false } // its pull answered (and let go: its result came)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(before, errors(1))

        manager.onOrderPushed(BroadOrder().apply { mOid = "t-2" })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(before + 1, errors(1))
        manager.onStriveResult(null, null)
    }
}
