package com.peltelin.driver.order_serving.serving.component.drunkwake

import android.view.View
import android.widget.TextView
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.foundation.protobuf.CommonMsgReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.initPush
import com.didi.sdk.foundation.push.waitFor
import com.didi.sdk.protobuf.PushMsg
import com.didi.sdk.push.PushClient
import com.peltelin.driver.Pages
import com.peltelin.driver.R
import com.peltelin.driver.home.main.MainActivity
import okio.ByteString
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DrunkWakeTest {
    @get:Rule
    val pages = Pages

    @Test
    fun theDrunkPushOfTheOrderInProgressShowsItsReminder() {
        initPush()
        OrderServingService.getInstance().servingLauncher.startServing("run-3", false, null, null)
        val home = Pages.start(MainActivity::class.java).get()
        val payload = CommonMsgReq.Builder().recommond_type(2089).recommond_msg("{\"oid\":\"run-3\"}").build().toByteArray()
        PushClient.getClient().receive(MsgType.kMsgTypeAppPushMessageReq.value, PushMsg.Builder().p_id(1L)
            .type(PushMessageType.kPushMessageTypeCommonMsgReq.value).payload(ByteString.of(*payload)).build().toByteArray())
        waitFor { home.findViewById<View>(R.id.drunk_wake_tv)?.isShown == true }
        assertEquals("Your passenger of run-3 may be drunk", home.findViewById<TextView>(R.id.drunk_wake_tv).text.toString())
        (home.findViewById<View>(R.id.drunk_wake_tv).parent.parent as DrunkWakeView).performClick()
        assertEquals("/drunk_wake.html", org.robolectric.Shadows.shadowOf(home).nextStartedActivity?.dataString)
    }
}
