package com.didi.sdk.business.core.assistantwindow

import com.didi.sdk.business.core.assistantwindow.api.AssistantWindowProxy
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSettings
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class AssistantWindowProxyTest {
    @Test
    fun theProxyShowsAndHidesTheFloatingIcon() {
        ShadowSettings.setCanDrawOverlays(true)
        val window = AssistantWindowProxy.getInstance()

        window.show()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(window.isVisible)
        window.hide()
        assertFalse(window.isVisible)
        window.release()
    }
}
