package com.didi.sdk.foundation.push.hundredtwentyzbpvfm

import android.app.Activity
import com.didi.sdk.business.api.H5Router
import com.didi.sdk.business.api.hundredtwentyydejbexd.PushManager
import com.didi.sdk.foundation.push.initPush
import com.didi.sdk.messagecenter.MessageCenter
import com.didi.sdk.messagecenter.model.ExternalMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's pass-through handler (registered in the test META-INF/services); takes what starts with "{". */
class TestThirdPartyPushListener : ThirdPartyPushListener {
    override fun onReceived(msgJsonStr: String) = msgJsonStr.startsWith("{").also { if (it) received.add(msgJsonStr) }
    override fun onClick(msgJsonStr: String) {}

    companion object {
        val received = mutableListOf<String>()
    }
}

@RunWith(RobolectricTestRunner::class)
class ThirdPartyPushCenterTest {

    private fun link(portalType: Int) =
        """{"GulfstreamDriverSysPush":{"android_push_link":"peltelin://order?id=1","portalType":$portalType}}"""

    @Test
    fun passThroughReachesTheListenerAndAClickOpensItsLinkAsWebOrNativePage() {
        initPush()
        PushManager.getInstance().startThirdPartyPush()
        MessageCenter.passThrough(ExternalMessage<Any>("""{"a":1}"""))
        assertEquals(listOf("""{"a":1}"""), TestThirdPartyPushListener.received)

        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        MessageCenter.click(ExternalMessage<Any>(link(10)))
        val web = app.nextStartedActivity
        MessageCenter.click(ExternalMessage<Any>(link(1)))
        val native = app.nextStartedActivity
        activity.destroy()

        assertEquals(listOf("peltelin://order?id=1", "peltelin://order?id=1"), listOf(web.dataString, native.dataString))
        assertEquals(listOf(true, false), listOf(web, native).map { it.hasExtra(H5Router.EXTRA_TITLE) })
    }
}
