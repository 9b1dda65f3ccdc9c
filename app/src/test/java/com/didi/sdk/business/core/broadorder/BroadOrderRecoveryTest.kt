package com.didi.sdk.business.core.broadorder

import android.os.Looper
import com.didi.sdk.business.api.KVStorageConfig
import com.didi.sdk.business.api.KVStorageService
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.core.broadorder.model.TopSpeedInfo
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BroadOrderRecoveryTest {
    @Test
    fun anOrderServedWhileAwayIsRecordedAsWonOnReturn() {
        KVStorageService.getInstance().init(KVStorageConfig.Builder()
            .setApplication(RuntimeEnvironment.getApplication()).setStorageMode(1).build())
        BroadOrderManager.getInstance().onStriveResult(null, null) // no order in hand
        OrderServingService.getInstance().servingLauncher.startServing("s-1", false,
            android.os.Bundle().apply { putParcelable("topSpeed", TopSpeedInfo("s-1", "t", 4)) }, null)
        val before = System.currentTimeMillis()

        BroadOrderRecovery().onForegroundStateChanged(1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertTrue(BroadOrderManager.getInstance().striveRecorder.lastStriveTime >= before)
    }
}
