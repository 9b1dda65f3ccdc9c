package com.peltelin.driver.order_serving.charge

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OrderRealtimeFeeReqV2
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.protobuf.PushMsg
import com.didi.sdk.foundation.push.initPush
import com.didi.sdk.foundation.push.waitFor
import com.didi.sdk.push.PushClient
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import okio.ByteString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChargeMsgDiPushListenerTest {
    @Test
    fun aFeeMessageIsCachedAndDispatched() {
        initPush()
        val fees = mutableListOf<FeeMessage>()
        FeeDispatcher.addListener { fees.add(it) }
        val fee = OrderRealtimeFeeReqV2.Builder().oid("o9").plutus_data("{\"base\":12}").total_fee("23.5").build()
        PushClient.getClient().receive(MsgType.kMsgTypeAppPushMessageReq.value, PushMsg.Builder().p_id(1)
            .type(PushMessageType.kPushMessageTypeOrderRealtimeFeeReqV2.value).payload(ByteString.of(*fee.toByteArray())).build().toByteArray())
        waitFor { fees.isNotEmpty() }
        assertEquals("o9", fees.single().orderId)
        assertEquals(23.5, fees.single().fee, 0.0)
        assertEquals("{\"base\":12}", OrderCache.getInstance().get("o9"))
    }
}
