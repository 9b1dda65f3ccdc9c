package com.peltelin.driver.app.third.hundredtwentymowojvzg

import com.didi.sdk.business.api.push.PushServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.foundation.push.waitFor
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PushInitHelperTest {
    @Test
    fun setsUpPushWhichEndingWorkStartsAgain() {
        PushInitHelper.init(RuntimeEnvironment.getApplication())
        val push = PushServiceProvider.getInstance()
        push.stopPush()
        waitFor { !push.isPushConnected() }
        assertFalse(push.isPushConnected())

        OnlineStateBusinessService.getInstance().changeState(OnlineStateBusinessServiceProvider.StateChange.endOff(1))
        waitFor { push.isPushConnected() }
        assertTrue(push.isPushConnected())
    }
}
