package com.didi.sdk.foundation.passport.sdk.login

import android.app.Activity
import com.didi.unifylogin.api.UnifyLoginApi
import com.didi.unifylogin.entrance.LoginPages
import com.didi.unifylogin.entrance.OneLoginActivity
import com.didi.unifylogin.listener.LoginListeners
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
class DriverLoginSdkTest {
    @get:Rule
    val pages = Pages

    @Test
    fun aDriverLogsInThroughTheLoginPagesAndOut() {
        val app = RuntimeEnvironment.getApplication()
        val tokens = mutableListOf<String>()
        DriverLoginSdk.addLoginListener(object : LoginListeners.LoginListener {
            override fun onSuccess(activity: Activity?, token: String) {
                tokens += token
            }

            override fun onCancel() {}
        })
        assertFalse(DriverLoginSdk.isLoggedIn())

        DriverLoginSdk.startLoginActivity(app)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(DriverLoginSdk.getLoginActivityName(), intent.component!!.className)
        LoginPages.logIn(LoginPages.open(intent), "13800000001")

        assertTrue(DriverLoginSdk.isLoggedIn())
        assertEquals(1, DriverLoginSdk.getLoginType())
        assertTrue(DriverLoginSdk.checkLoginType(1))
        assertEquals("213800000001", UnifyLoginApi.getStoreApi().uid)
        assertEquals("13800000001", UnifyLoginApi.getStoreApi().cell)
        assertEquals(listOf(UnifyLoginApi.getStoreApi().token), tokens)

        DriverLoginSdk.logout(app)
        assertFalse(DriverLoginSdk.isLoggedIn())
        assertFalse(DriverLoginSdk.checkLoginType(1))
    }
}
