package com.didi.sdk.business.core.broadorder

import android.os.Looper
import com.didi.sdk.business.api.KVStorageConfig
import com.didi.sdk.business.api.KVStorageService
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.model.BroadOrderRefuseResponse
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.foundation.push.waitFor
import com.didi.sdk.foundation.location.CityLocationManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BroadOrderRefuserTest {
    private val results = mutableListOf<String>()
    private val callback = object : StriveOrderCallback {
        override fun onRefuseSucceed(rs: BroadOrderRefuseResponse) { results.add("refused ${rs.oid}") }
        override fun onRefuseFailed(rs: BroadOrderRefuseResponse) { results.add("refuse failed ${rs.errno}") }
        override fun onStriveSucceed(result: BroadOrderStriveResult) { results.add("won") }
        override fun onOrderStrived(result: BroadOrderStriveResult) { results.add("strived ${result.orderID}") }
        override fun onOrderCanceled(result: BroadOrderStriveResult) { results.add("canceled") }
        override fun onGetOtherStriveResult(result: BroadOrderStriveResult) { results.add("other ${result.errno}") }
    }

    init {
        KVStorageService.getInstance().init(KVStorageConfig.Builder()
            .setApplication(RuntimeEnvironment.getApplication()).setStorageMode(1).build())
    }

    // a refusal names the city: the city manager made for this test's application must not outlive it
    @After
    fun forgetTheCityManager() {
        CityLocationManager::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    private fun refuse(oid: String) = BroadOrderRefuser().start(BroadOrder().apply { mOid = oid; mPushToken = "t" },
        true, BroadOrderRefuser.RefuseOrderCallback(callback))

    @Test
    fun aRefusalTheServerTakesIsReported() {
        refuse("r-1")
        waitFor { results.isNotEmpty() }
        assertEquals(listOf("refused r-1"), results)
    }

    @Test
    fun aRefusalTurnedDownAsksTheStriveStatusThreeSecondsLater() {
        refuse("strived-1")
        waitFor { results.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitFor { results.size == 2 }
        assertEquals(listOf("refuse failed 15004", "strived strived-1"), results)
    }
}
