package com.didi.sdk.foundation.push.hundredtwentyzbpvfm

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.push.PushServiceProvider
import com.didi.sdk.business.core.setting.SettingActivity
import com.didi.sdk.foundation.hybrid.view.HybridActivity
import com.didi.sdk.foundation.push.initPush
import com.didi.sdk.messagecenter.MessageCenter
import com.didi.sdk.messagecenter.model.ExternalMessage
import com.peltelin.driver.Pages
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's pass-through handler (registered in the test META-INF/services); takes what starts with "{". */
class TestThirdPartyPushListener : ThirdPartyPushListener {
    @get:Rule
    val pages = Pages

    override fun onReceived(msgJsonStr: String) = msgJsonStr.startsWith("{").also { if (it) received.add(msgJsonStr) }
    override fun onClick(msgJsonStr: String) {}

    companion object {
        val received = mutableListOf<String>()
    }
}

@RunWith(RobolectricTestRunner::class)
class ThirdPartyPushCenterTest {

    private fun link(link: String, portalType: Int) =
        """{"GulfstreamDriverSysPush":{"android_push_link":"$link","portalType":$portalType}}"""

    @Test
    fun passThroughReachesTheListenerAndAClickOpensItsLinkAsWebOrAppPage() {
        initPush()
        PushServiceProvider.getInstance().startThirdPartyPush()
        MessageCenter.passThrough(ExternalMessage<Any>("""{"a":1}"""))
        assertEquals(listOf("""{"a":1}"""), TestThirdPartyPushListener.received)

        val app = RuntimeEnvironment.getApplication()
        fun click(link: String, portalType: Int): Intent {
            MessageCenter.click(ExternalMessage<Any>(link(link, portalType)))
            return shadowOf(app).nextStartedActivity
        }
        // with no page open a web link goes through the app's scheme (peltelin://web) to the web container
        val web = click("https://page.example/news?a=1", 10)
        assertEquals("https://page.example/news?a=1", web.dataString)
        assertEquals(HybridActivity::class.java.name, app.packageManager.resolveActivity(web, 0)!!.activityInfo.name)

        // an app link opens its page, here over the top page
        val page = Pages.start(FragmentActivity::class.java)
        val settings = click("peltelin://home/setting", 1)
        page.destroy()
        assertEquals(SettingActivity::class.java.name, settings.component!!.className)
    }
}
