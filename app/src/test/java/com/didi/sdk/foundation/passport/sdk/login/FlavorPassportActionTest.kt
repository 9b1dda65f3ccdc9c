package com.didi.sdk.foundation.passport.sdk.login

import android.widget.TextView
import com.didi.unifylogin.R
import com.didi.unifylogin.api.ILoginConfigApi
import com.didi.unifylogin.entrance.LoginPages
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FlavorPassportActionTest {
    @Test
    fun theLoginPageLinksTheRefreshedLaws() {
        FlavorPassportAction.refreshLawUrls(listOf(ILoginConfigApi.Law("司机服务协议", "https://laws.example/driver")))
        val app = RuntimeEnvironment.getApplication()
        DriverLoginSdk.startLogin(app)
        val page = LoginPages.open(shadowOf(app).nextStartedActivity)
        assertTrue(page.findViewById<TextView>(R.id.login_laws)!!.text.contains("《司机服务协议》"))
    }
}
