package com.peltelin.driver.app.third.toast

import com.didi.sdk.business.api.ToastService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ToastInitHelperTest {
    @Test
    fun afterItTheAppsToastsShow() {
        ToastInitHelper.init(RuntimeEnvironment.getApplication())
        ToastService.getInstance().showToast("You are online")
        assertEquals("You are online", ShadowToast.getTextOfLatestToast())
    }
}
