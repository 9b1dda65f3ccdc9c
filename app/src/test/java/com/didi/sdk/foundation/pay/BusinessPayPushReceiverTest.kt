package com.didi.sdk.foundation.pay

import com.didi.sdk.business.api.PayService
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.initPush
import com.didi.sdk.protobuf.PushMsg
import com.didi.sdk.push.PushClient
import com.didichuxing.foundation.spi.ServiceLoader
import okio.ByteString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BusinessPayPushReceiverTest {

    private fun pushPaid(oid: String) = PushClient.getClient().receive(MsgType.kMsgTypeAppPushMessageReq.value,
        PushMsg.Builder().p_id(1L).type(PushMessageType.kPushMessageTypeDriverMsgPayReq.value)
            .payload(ByteString.of(*DriverMsgPayReq.Builder().oid(oid).build().toByteArray())).build().toByteArray())

    @Test
    fun aPayPushTellsThePayListenersOncePerServedOrder() {
        initPush()
        val paid = mutableListOf<String>()
        val listener = PayService.Listener { orderId, ok, msg -> paid.add("$orderId $ok $msg") }
        val pay = ServiceLoader.load(PayService::class.java).get()
        pay.addListener(listener)
        OrderServingService.getInstance().servingLauncher.startServing("o-served", false, null, null)

        pushPaid("o-served")
        pushPaid("o-served")
        pushPaid("")
        pay.removeListener(listener)

        assertEquals(listOf("o-served true 乘客已支付"), paid)
    }
}
