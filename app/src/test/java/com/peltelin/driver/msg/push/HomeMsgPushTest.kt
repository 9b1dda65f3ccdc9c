package com.peltelin.driver.msg.push

import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.didi.sdk.business.core.home.msg.HHHomeMsgManager
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.initPush
import com.didi.sdk.foundation.push.waitFor
import com.didi.sdk.push.PushClient
import com.peltelin.driver.msg.model.PaidHomeMsg
import com.peltelin.driver.msg.model.RegisterResultHomeMsg
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeMsgPushTest {

    private fun text(type: PushMessageType): Class<*>? {
        HHHomeMsgManager.msg.value = null
        PushClient.getClient().receiveText(type.value, "{}")
        waitFor { HHHomeMsgManager.msg.value != null }
        return HHHomeMsgManager.msg.value?.javaClass
    }

    @Test
    fun marketingPayAndRegisterPushesReachTheHomeMessages() {
        initPush()
        assertEquals(HHHomeMsg::class.java, text(PushMessageType.kPushMessageTypeDriverMarketingMsg))
        assertEquals(PaidHomeMsg::class.java, text(PushMessageType.kPushMessageTypeDriverMsgPayReq))
        assertEquals(RegisterResultHomeMsg::class.java, text(PushMessageType.kPushMessageTypeDriverRegisterResult))
    }
}
