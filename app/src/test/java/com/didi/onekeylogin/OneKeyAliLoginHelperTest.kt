package com.didi.onekeylogin

import android.Manifest
import android.app.Activity
import android.content.Context
import android.telephony.TelephonyManager
import android.widget.Button
import com.didi.sdk.foundation.passport.sdk.login.DriverLoginSdk
import com.didi.thirdpartylogin.base.LoginCallback
import com.didi.thirdpartylogin.base.onekey.OneKeyCallback
import com.didi.thirdpartylogin.base.onekey.OneKeyPhoneModel
import com.didi.unifylogin.R
import com.didi.unifylogin.api.UnifyLoginApi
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
class OneKeyAliLoginHelperTest {
    @get:Rule
    val pages = Pages

    private val app = RuntimeEnvironment.getApplication()
    private val failures = mutableListOf<String>()

    private val phoneCallback = object : OneKeyCallback {
        override fun onSuccess(model: OneKeyPhoneModel) {}
        override fun onFailure(error: String) {
            failures += error
        }

        override fun onComplete() {}
    }

    private val loginCallback = object : LoginCallback {
        override fun onSuccess(token: String, loginType: Int) {}
        override fun onFailure(e: Exception) {
            failures += e.message!!
        }
    }

    @Test
    fun withoutASimThereIsNoOneKeyLoginAndEveryCallerHearsSo() {
        val helper = OneKeyAliLoginHelper(app, "key")
        assertFalse(helper.isSupport)
        helper.getPhone(phoneCallback)
        helper.login(null, loginCallback)
        assertEquals(2, failures.size)
        assertFalse(helper.hasPhoneInfo())
    }

    @Test
    fun theSimsNumberLogsInWithOneKey() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS)
        val tm = shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
        tm.setSimState(TelephonyManager.SIM_STATE_READY)
        tm.setLine1Number("13912345678")
        tm.setSimOperator("46000")
        UnifyLoginApi.getConfigApi().setOneKeyLogin(OneKeyAliLoginHelper(app, "key"))

        DriverLoginSdk.startLoginActivity(app)
        val page = LoginPages.open(shadowOf(app).nextStartedActivity)
        val oneKey = page.findViewById<Button>(R.id.login_one_key)!!
        assertTrue(LoginPages.visible(page, R.id.login_one_key))
        assertEquals("139****5678 本机号码一键登录", oneKey.text.toString())
        oneKey.performClick()
        LoginPages.until("the password page") { LoginPages.visible(page, R.id.login_password) }
        LoginPages.type(page, R.id.login_password, "secret88")
        LoginPages.submit(page)
        LoginPages.until("the end of the login") { page.isFinishing }
        assertTrue(DriverLoginSdk.checkLoginType(4))
        assertEquals("13912345678", UnifyLoginApi.getStoreApi().cell)
    }
}
