package com.didi.unifylogin.base.hundredtwentyhwnex

import com.didi.sdk.foundation.passport.sdk.login.DriverLoginSdk
import com.didi.unifylogin.R
import com.didi.unifylogin.entrance.LoginPages
import com.peltelin.driver.Pages
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActionPresenterTest {
    @get:Rule
    val pages = Pages

    @Test
    fun aReturningDriverHasNoActionLeftAndTheFlowEndsAtTheLogin() {
        val app = RuntimeEnvironment.getApplication()
        DriverLoginSdk.startLoginActivity(app)
        LoginPages.logIn(LoginPages.open(shadowOf(app).nextStartedActivity), "13800000007")
        DriverLoginSdk.logout(app)
        assertFalse(DriverLoginSdk.isLoggedIn())

        DriverLoginSdk.startLoginActivity(app)
        val page = LoginPages.open(shadowOf(app).nextStartedActivity)
        LoginPages.typeCode(page, "13800000007") // the cell of the last login is filled in
        LoginPages.submit(page)
        LoginPages.until("the end of the login") { page.isFinishing }
        assertFalse(LoginPages.visible(page, R.id.login_password))
        assertTrue(DriverLoginSdk.isLoggedIn())
    }

    @Test
    fun aNewDriverWhoLeavesTheActionsTheServerAskedForIsNotLoggedIn() {
        val app = RuntimeEnvironment.getApplication()
        DriverLoginSdk.startLoginActivity(app)
        val page = LoginPages.open(shadowOf(app).nextStartedActivity)
        LoginPages.type(page, R.id.login_phone, "13800000008")
        LoginPages.typeCode(page, "13800000008")
        LoginPages.submit(page)
        LoginPages.until("the password page") { LoginPages.visible(page, R.id.login_password) }
        page.onBackPressed()
        assertFalse(DriverLoginSdk.isLoggedIn())
    }
}
