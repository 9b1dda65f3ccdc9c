package com.didi.sdk.business.api

import com.didi.sdk.foundation.passport.sdk.login.DriverLoginSdk
import com.didi.unifylogin.R
import com.didi.unifylogin.entrance.LoginPages
import com.peltelin.driver.Pages
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountServiceTest {
    @get:Rule
    val pages = Pages

    private val app = RuntimeEnvironment.getApplication()

    private fun logIn(cell: String) {
        DriverLoginSdk.startLoginActivity(app)
        LoginPages.logIn(LoginPages.open(shadowOf(app).nextStartedActivity), cell)
    }

    @Test
    fun changePhoneNumberMovesTheAccountToTheNewPhone() {
        logIn("13800000004")
        AccountService.getInstance().changePhoneNumber()
        val page = LoginPages.open(shadowOf(app).nextStartedActivity)
        LoginPages.type(page, R.id.login_phone, "13900000004")
        LoginPages.typeCode(page, "13900000004")
        LoginPages.submit(page)
        LoginPages.until("the end of the change") { page.isFinishing }
        assertEquals("13900000004", DriverInfoService.getInstance().phone)
    }

    @Test
    fun modifyPasswordWantsTheCodeSentToThePhone() {
        logIn("13800000005")
        AccountService.getInstance().modifyPassword(app)
        val page = LoginPages.open(shadowOf(app).nextStartedActivity)
        LoginPages.typeCode(page, "13800000005")
        val code = page.findViewById<android.widget.EditText>(R.id.login_code)!!.text.toString()
        LoginPages.type(page, R.id.login_code, if (code == "000000") "000001" else "000000")
        LoginPages.type(page, R.id.login_password, "newsecret")
        LoginPages.submit(page)
        LoginPages.until("the refusal") { LoginPages.error(page).isNotEmpty() }
        assertFalse(page.isFinishing)

        LoginPages.type(page, R.id.login_code, code)
        LoginPages.submit(page)
        LoginPages.until("the end of the change") { page.isFinishing }
    }
}
