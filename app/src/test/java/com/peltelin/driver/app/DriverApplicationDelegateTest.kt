package com.peltelin.driver.app

import android.os.Looper
import com.device.config.core.ConfigManager
import com.didi.sdk.business.api.AppLifecycle
import com.didi.sdk.business.api.ServiceFacade
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didichuxing.foundation.spi.ServiceLoader
import org.robolectric.Shadows.shadowOf
import com.didi.sdk.business.api.push.PushServiceProvider
import com.didi.sdk.business.core.smartcall.api.hundredtwentyzbpvfm.SmartCall
import com.didi.sdk.business.view.BaseRawActivity
import com.didi.sdk.foundation.push.initPush
import com.didi.sdk.foundation.push.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.Backend

@RunWith(RobolectricTestRunner::class)
class DriverApplicationDelegateTest {
    @Test
    fun theAppsStartRunsTheDelegateToItsEnd() {
        // DriverApplication.onCreate ran the delegate: its last steps are the device config and the smart call
        assertEquals("standin", ConfigManager.getInstance().config.env)
        assertEquals(2, BaseRawActivity.getMode())
        assertTrue(SmartCall.getInstance().getSmartView() != null)
        // and in the background it prefetched the server config
        waitFor { Backend.seen("dGetBizConfig").isNotEmpty() }
        assertTrue(Backend.seen("dGetBizConfig").isNotEmpty())
    }

    @Test
    fun theAppsEndReleasesThePush() {
        initPush()
        PushServiceProvider.getInstance().startPush()
        waitFor { PushServiceProvider.getInstance().isDiPushConnected }
        assertTrue(PushServiceProvider.getInstance().isDiPushConnected)
        RuntimeEnvironment.getApplication().onTerminate()
        assertFalse(PushServiceProvider.getInstance().isDiPushConnected)
    }

    @Test
    fun atProcessExitPushGoesOnOnlyWhileServingOnline() {
        initPush()
        val app = RuntimeEnvironment.getApplication()
        val delegate = ServiceLoader.load(ServiceFacade::class.java).first { it is DriverApplicationDelegate }
        OnlineStateBusinessService.getInstance().changeState(OnlineStateBusinessServiceProvider.StateChange.offline(0))
        app.onTerminate()
        delegate.onProcessExit(AppLifecycle(app))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(PushServiceProvider.getInstance().isDiPushConnected)

        OnlineStateBusinessService.getInstance().changeState(OnlineStateBusinessServiceProvider.StateChange.online(0))
        OrderServingService.getInstance().servingLauncher.startServing("o1", false, null, null)
        app.onTerminate()
        assertFalse(PushServiceProvider.getInstance().isDiPushConnected)
        delegate.onProcessExit(AppLifecycle(app))
        waitFor { PushServiceProvider.getInstance().isDiPushConnected }
        assertTrue(PushServiceProvider.getInstance().isDiPushConnected)
    }
}
