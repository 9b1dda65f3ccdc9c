package com.peltelin.driver.smartcall

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import com.didi.sdk.business.core.smartcall.CallStatus
import com.didi.sdk.business.core.smartcall.api.SmartCallManager
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.msg_audio_player.AudioCache
import com.didi.sdk.foundation.push.initPush
import com.didi.sdk.foundation.push.waitFor
import com.didi.sdk.push.PushClient
import com.peltelin.driver.Pages
import com.peltelin.driver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import standin.Backend

@RunWith(RobolectricTestRunner::class)
class SecurityCallDmcReceiverTest {
    @get:Rule
    val pages = Pages

    private fun push(callId: String) {
        // the push dispatch takes the registry's listeners in on its first message
        PushClient.getClient().receiveText(PushMessageType.kPushMessageTypeUnifyReq.value, """{"id":0}""")
        shadowOf(Looper.getMainLooper()).idle()
        PushClient.getClient().receiveText(PushMessageType.kPushMessageTypeUnifyReq.value,
            """{"id":990005,"phone_id":"$callId","phone_type":1,"oid":"o-$callId","title":"Safety call","audio_url":"https://cdn.example/ring.pcm","voice_url":"Are you safe?"}""")
    }

    private fun statusOf(callId: String, status: CallStatus.Status) =
        Backend.seen("dUploadCallStatus").any { "\"$callId\"" in it && "\"status\":\"${status.getCode()}\"" in it }

    @Test
    fun aSecurityCallIsShownAnsweredAndHungUp() {
        initPush()
        ShadowSettings.setCanDrawOverlays(true)
        AudioCache.getInstance().saveAudio("https://cdn.example/ring.pcm", ByteArray(96000), true) // 3 s of ringing
        val activity = Pages.start(Activity::class.java).get()
        push("c1")
        waitFor { shadowOf(Looper.getMainLooper()).idle(); activity.findViewById<android.view.View>(R.id.iv_call_accept) != null }
        assertTrue(SmartCallManager.getInstance().isSecurityCallEnabled)
        assertEquals("Safety call", activity.findViewById<android.widget.TextView>(R.id.tv_call_title).text.toString())

        activity.findViewById<android.view.View>(R.id.iv_call_accept).performClick()
        activity.findViewById<android.view.View>(R.id.iv_calling_hang_off).performClick()
        waitFor { statusOf("c1", CallStatus.Status.ACCEPT_FINISH) && statusOf("c1", CallStatus.Status.CLICK_TO_HANGOF_MIDDLE) }
        assertTrue(statusOf("c1", CallStatus.Status.ACCEPT_FINISH) && statusOf("c1", CallStatus.Status.CLICK_TO_HANGOF_MIDDLE))
    }

    @Test
    fun withoutTheOverlayPermissionTheCallIsReportedNotShown() {
        initPush()
        ShadowSettings.setCanDrawOverlays(false)
        push("c2")
        waitFor { statusOf("c2", CallStatus.Status.NO_PERMISSION) }
        assertTrue(statusOf("c2", CallStatus.Status.NO_PERMISSION))
    }
}
