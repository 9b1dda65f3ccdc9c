package com.didi.sdk.foundation.push

import android.content.Intent
import android.os.Looper
import android.view.View
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.hundredtwentyydejbexd.PushConfig
import com.didi.sdk.business.api.push.PushServiceProvider
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.core.broadorder.BroadOrderManager
import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.protobuf.PushMsg
import com.didi.sdk.push.PushClient
import com.peltelin.driver.Pages
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.broadorder.BroadOrderActivity
import okio.ByteString
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts push as PushInitHelper does; the callback adds an upload parameter and a connected title. */
fun initPush(needHandleKickOffError: Boolean = false) = PushServiceProvider.getInstance().init(
    PushConfig.Builder()
        .app(RuntimeEnvironment.getApplication())
        .pushHost(RequestEnvService.getInstance().getPushHost())
        .needHandleKickOffError(needHandleKickOffError)
        .callback(object : PushConfig.Callback {
            override fun getExtraPushUploadParams(): Map<String, Any?> = mapOf("city" to "1")

            override fun getNotificationConfigProvider() = object : PushConfig.NotificationConfigProvider {
                override fun getPushConnectedTitle() = "On duty: orders reach you"

                override fun getPushDisconnectedTitle() = ""

                override fun getPushConnectingTitle() = ""
            }
        })
        .build()
)

/** Runs the main looper until the condition holds (5 s at most). */
fun waitFor(condition: () -> Boolean) {
    for (i in 0 until 500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    }
}

/** The server pushes a new order (its id) to the driver. */
fun pushNewOrder(oid: String) = PushClient.getClient().receive(MsgType.kMsgTypeAppPushMessageReq.value,
    PushMsg.Builder().p_id(1L).type(PushMessageType.kPushMessageTypeDriverNewOrderComingReq.value)
        .payload(ByteString.of(*DriverNewOrderComingReq.Builder().oid(oid).build().toByteArray())).build().toByteArray())

/** Pushes a new order and opens the order page the app starts for it. */
fun pushedOrderPage(oid: String): BroadOrderActivity {
    val app = RuntimeEnvironment.getApplication()
    initPush()
    BroadOrderManager.getInstance().onStriveResult(null, null) // an order an earlier test left in hand ends
    pushNewOrder(oid)
    var page: Intent? = null
    waitFor {
        page = generateSequence { shadowOf(app).nextStartedActivity }
            .firstOrNull { it.component?.className == BroadOrderActivity::class.java.name }
        page != null
    }
    return Pages.start(BroadOrderActivity::class.java, page).get()
}

/** The driver takes a pushed order: its page's grab wins, so it is in service. */
fun takeOrder(oid: String) {
    val page = pushedOrderPage(oid)
    Thread.sleep(1000) // the buttons ignore a click within 1 s of any other (DoubleClickUtil's real clock)
    page.findViewById<View>(R.id.btn_confirm).performClick()
    waitFor { OrderServingService.getInstance().orderCache.currentOid == oid }
}
