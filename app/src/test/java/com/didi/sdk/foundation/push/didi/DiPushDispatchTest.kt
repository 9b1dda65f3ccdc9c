package com.didi.sdk.foundation.push.didi

import com.didi.sdk.business.api.hundredtwentyydejbexd.CommonDiPushListener
import com.didi.sdk.business.api.hundredtwentyydejbexd.DmcDiPushListener
import com.didi.sdk.business.api.push.PushServiceProvider
import com.didi.sdk.business.api.push.model.PushMessage
import com.didi.sdk.foundation.protobuf.*
import com.didi.sdk.foundation.push.didi.listener.*
import com.didi.sdk.foundation.push.didi.listener.broadorder.*
import com.didi.sdk.foundation.push.initPush
import com.didi.sdk.foundation.push.waitFor
import com.didi.sdk.protobuf.PushMsg
import com.didi.sdk.push.PushClient
import com.squareup.wire.Message
import com.squareup.wire.Wire
import okio.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Backend

val got = mutableListOf<String>()

// The typed handlers, as the app subclasses them (registered in the test META-INF/services).
class TestOrderFee : OrderFeeDiPushListener() { override fun onReceived(wire: Wire, msg: OrderRealtimeFeeReqV2) { got.add("fee ${msg.oid}") } }
class TestPay : PayDiPushListener() { override fun onReceived(wire: Wire, msg: DriverMsgPayReq) { got.add("pay ${msg.oid}") } }
class TestIm : IMDiPushListener() { override fun onReceived(msg: String) { got.add("im $msg") } }
class TestMap : MapDiPushListener() { override fun onReceived(bytes: ByteArray) { got.add("map ${bytes.size}") } }
class TestSecurity : SecurityCheckDiPushListener() { override fun onReceived(wire: Wire, msg: SecurityCommonClientCheckReq) { got.add("security ${msg.oid}") } }
class TestTravelFee : TravelFeeDiPushListener() { override fun onReceived(wire: Wire, msg: TravelRealtimeFeeReqV2) { got.add("travel ${msg.oid}") } }
class TestNewOrder : NewOrderComingPushListener() { override fun onReceived(wire: Wire, msg: DriverNewOrderComingReq) { got.add("new ${msg.oid}") } }
class TestCancelled : OrderCancelledDiPushListener() { override fun onReceived(wire: Wire, msg: DriverOrderCancelledReq) { got.add("cancelled ${msg.oid}") } }
class TestStriveFail : OrderStriveFailDiPushListener() { override fun onReceived(wire: Wire, msg: OspreyOrderStriveFailReq) { got.add("fail ${msg.oid}") } }
class TestStriveSucc : OrderStriveSucceedDiPushListener() { override fun onReceived(wire: Wire, msg: OspreyOrderStriveSuccReq) { got.add("succ ${msg.oid}") } }
class TestStrived : OrderStrivenDiPushListener() { override fun onReceived(wire: Wire, msg: OspreyOrderStrivedReq) { got.add("strived ${msg.oid}") } }

class Order(val oid: String = "")

class TestDmc(private val type: Int) : DmcDiPushListener<Order> {
    override fun getTargetMsgTypes() = intArrayOf(type)
    override fun onReceived(dmcMsg: PushMessage<Order>) { got.add("dmc$type ${dmcMsg.body.oid}") }
}

@RunWith(RobolectricTestRunner::class)
class DiPushDispatchTest {

    private fun push(pId: Long, type: PushMessageType, payload: ByteArray) = PushClient.getClient().receive(
        MsgType.kMsgTypeAppPushMessageReq.value,
        PushMsg.Builder().p_id(pId).type(type.value).payload(ByteString.of(*payload)).build().toByteArray())

    private fun oid(builder: Message.Builder<*>) = builder.javaClass.getMethod("oid", String::class.java)
        .invoke(builder, "o1").let { (it as Message.Builder<*>).build().toByteArray() }

    @Test
    fun eachTypedMessageReachesOnlyTheHandlerOfItsType() {
        initPush()
        got.clear()
        push(1, PushMessageType.kPushMessageTypeOrderRealtimeFeeReqV2, oid(OrderRealtimeFeeReqV2.Builder()))
        push(1, PushMessageType.kPushMessageTypeDriverMsgPayReq, oid(DriverMsgPayReq.Builder()))
        push(1, PushMessageType.kPushMessageTypeIM, "hi".toByteArray())
        push(1, PushMessageType.kPushMessageTypeMapNotifyDriverMsg, byteArrayOf(1, 2, 3))
        push(1, PushMessageType.kPushMessageTypeSecurityCommonClientCheckReq, oid(SecurityCommonClientCheckReq.Builder()))
        push(1, PushMessageType.kPushMessageTypeTravelRealtimeFeeReqV2, oid(TravelRealtimeFeeReqV2.Builder()))
        push(1, PushMessageType.kPushMessageTypeDriverNewOrderComingReq, oid(DriverNewOrderComingReq.Builder()))
        push(1, PushMessageType.kPushMessageTypeDriverOrderCancelledReq, oid(DriverOrderCancelledReq.Builder()))
        push(1, PushMessageType.kPushMessageTypeOspreyOrderStriveFailReq, oid(OspreyOrderStriveFailReq.Builder()))
        push(1, PushMessageType.kPushMessageTypeOspreyOrderStriveSuccReq, oid(OspreyOrderStriveSuccReq.Builder()))
        push(1, PushMessageType.kPushMessageTypeOspreyOrderStrivedReq, oid(OspreyOrderStrivedReq.Builder()))

        assertEquals(listOf("fee o1", "pay o1", "im hi", "map 3", "security o1", "travel o1", "new o1", "cancelled o1",
            "fail o1", "succ o1", "strived o1"), got)
    }

    @Test
    fun commonAndDmcMessagesReachOnlyTheListenersOfTheirType() {
        initPush()
        got.clear()
        val common = object : CommonDiPushListener {
            override fun getTargetMsgType() = 2089
            override fun onReceived(msg: String?) { got.add("common $msg") }
        }
        PushServiceProvider.getInstance().registerCommonDiPushListener(common)
        PushServiceProvider.getInstance().registerDmcDiPushListener(TestDmc(990005))
        PushServiceProvider.getInstance().registerDmcDiPushListener(TestDmc(7))

        push(1, PushMessageType.kPushMessageTypeCommonMsgReq,
            CommonMsgReq.Builder().recommond_type(2089).recommond_msg("{}").build().toByteArray())
        push(1, PushMessageType.kPushMessageTypeCommonMsgReq,
            CommonMsgReq.Builder().recommond_type(1).recommond_msg("other").build().toByteArray())
        push(1, PushMessageType.kPushMessageTypeUnifyReq,
            UnifyReq.Builder().id(990005).msg_body("""{"oid":"o2"}""").build().toByteArray())
        PushClient.getClient().receiveText(PushMessageType.kPushMessageTypeCommonMsgReq.value,
            """{"recommend_type":2089,"recommend_msg":{"oid":"o3"}}""")
        PushClient.getClient().receiveText(PushMessageType.kPushMessageTypeUnifyReq.value, """{"id":7,"oid":"o4"}""")
        PushServiceProvider.getInstance().unregisterCommonDiPushListener(common)

        assertEquals(listOf("common {}", "dmc990005 o2", "common {\"oid\":\"o3\"}", "dmc7 o4"), got)
    }

    @Test
    fun msgGateUploadSendsTheReceiptOfAnAppPush() {
        initPush()
        push(4242, PushMessageType.kPushMessageTypeIM, "hi".toByteArray())

        waitFor { Backend.seen("/server/msgmonitor/update").any { "4242" in it } }
        val receipt = Backend.seen("/server/msgmonitor/update").first { "4242" in it }
        assertTrue(receipt, receipt.contains("\"state\":\"3\"") && receipt.contains("\"city\":\"1\""))
    }
}
