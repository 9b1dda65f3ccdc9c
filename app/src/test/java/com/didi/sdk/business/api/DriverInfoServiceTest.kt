package com.didi.sdk.business.api

import android.os.Bundle
import com.didi.sdk.foundation.passport.hundredtwentyzbpvfm.DriverInfo
import com.didi.sdk.foundation.passport.hundredtwentyzbpvfm.ImConfig
import com.didi.sdk.foundation.passport.sdk.login.DriverLoginSdk
import com.didi.unifylogin.entrance.LoginPages
import com.peltelin.driver.Pages
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DriverInfoServiceTest {
    @get:Rule
    val pages = Pages

    @Test
    fun theFacadesAnswerFromTheLoginAndTheDriverLogin() {
        val app = RuntimeEnvironment.getApplication()
        val states = mutableListOf<Boolean>()
        DriverInfoService.getInstance().addLoginStateChangedListener { states += it }
        assertFalse(AccountService.getInstance().isLoggedIn)
        assertFalse(DriverInfoService.getInstance().accessState.isAccessed)

        DriverLoginSdk.startLoginActivity(app)
        LoginPages.logIn(LoginPages.open(shadowOf(app).nextStartedActivity), "13800000003")
        LoginPages.until("the driver login") { states == listOf(true) }

        val service = DriverInfoService.getInstance()
        assertTrue(service.isLogin && AccountService.getInstance().isLoggedIn)
        assertEquals("13800000003", service.phone)
        assertEquals("213800000003", service.uid)
        assertEquals(service.token, service.ticket())
        assertEquals("63800000003", service.driverId)
        assertEquals("economy", service.carLevel)
        assertEquals("1", service.registeredCity)
        assertTrue(service.accessState.isAccessed && service.accessState.isAllowed())
        assertEquals("13800000003", ImConfig.getInstance(app).driverPhone)
        assertEquals(63800000003L, ImConfig.getInstance(app).driverId)
        assertEquals(2, DriverInfo.getInstance(app).driverRole)

        AccountService.getInstance().logout(Bundle().apply { putInt("logout_scene", 4) })
        assertEquals(listOf(true, false), states)
        assertFalse(service.isLogin)
        assertEquals("", service.driverId)
        assertFalse(service.accessState.isAccessed)
    }
}
