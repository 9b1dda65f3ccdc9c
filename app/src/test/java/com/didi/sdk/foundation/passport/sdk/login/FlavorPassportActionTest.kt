package com.didi.sdk.foundation.passport.sdk.login

import android.text.Spanned
import android.text.style.URLSpan
import android.widget.TextView
import com.didi.unifylogin.R
import com.didi.unifylogin.api.ILoginConfigApi
import com.didi.unifylogin.entrance.LoginPages
import com.peltelin.driver.Pages
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FlavorPassportActionTest {
    @get:Rule
    val pages = Pages

    @Test
    fun theLoginPageLinksTheRefreshedLaws() {
        FlavorPassportAction.refreshLawUrls(listOf(ILoginConfigApi.Law("司机服务协议", "https://laws.example/driver")))
        val app = RuntimeEnvironment.getApplication()
        DriverLoginSdk.startLogin(app)
        val page = LoginPages.open(shadowOf(app).nextStartedActivity)
        val laws = page.findViewById<TextView>(R.id.login_laws)!!.text as Spanned
        val link = laws.getSpans(0, laws.length, URLSpan::class.java).single()
        assertEquals("《司机服务协议》", laws.substring(laws.getSpanStart(link), laws.getSpanEnd(link)))
        assertEquals("https://laws.example/driver", link.url)
    }
}
