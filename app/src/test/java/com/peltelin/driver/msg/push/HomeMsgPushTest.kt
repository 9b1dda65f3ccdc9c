package com.peltelin.driver.msg.push

import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.didi.sdk.business.core.home.msg.HHHomeMsgManager
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.initPush
import com.didi.sdk.push.PushClient
import com.peltelin.driver.msg.model.PaidHomeMsg
import com.peltelin.driver.msg.model.RegisterResultHomeMsg
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeMsgPushTest {

    @After
    fun clear() = HHHomeMsgManager.messages.clear()

    private fun text(type: PushMessageType, json: String = "{}"): HHHomeMsg {
        PushClient.getClient().receiveText(type.value, json)
        return HHHomeMsgManager.getBlockMessages().last()
    }

    @Test
    fun marketingPayAndRegisterPushesReachTheHomeMessages() {
        initPush()
        assertEquals(HHHomeMsg::class.java, text(PushMessageType.kPushMessageTypeDriverMarketingMsg).javaClass)
        assertEquals(PaidHomeMsg::class.java, text(PushMessageType.kPushMessageTypeDriverMsgPayReq).javaClass)
        assertEquals(RegisterResultHomeMsg::class.java, text(PushMessageType.kPushMessageTypeDriverRegisterResult).javaClass)
        assertEquals(3, HHHomeMsgManager.getBlockMessages().size)
    }

    /** A message with the id of one kept replaces it (and comes last, as the newest). */
    @Test
    fun aRepeatedIdReplacesItsMessage() {
        initPush()
        val marketing = PushMessageType.kPushMessageTypeDriverMarketingMsg
        text(marketing, """{"id":"m1","title":"Old"}""")
        text(marketing, """{"id":"m2","title":"Other"}""")
        text(marketing, """{"id":"m1","title":"New"}""")
        assertEquals(listOf("Other", "New"), HHHomeMsgManager.getBlockMessages().map { it.mTitle })
    }
}
