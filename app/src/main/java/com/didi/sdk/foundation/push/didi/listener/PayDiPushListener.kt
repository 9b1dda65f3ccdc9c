/*
 * Binds the generic push listener base to app push message requests whose payload is
 * DriverMsgPayReq.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

abstract class PayDiPushListener : AbsNormalDiPushListener<DriverMsgPayReq>() {

    final override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeAppPushMessageReq

    final override fun getPayloadTypeEnum(): PushMessageType = PushMessageType.kPushMessageTypeDriverMsgPayReq

    /**
     * Final, so subclasses keep this class matched to the payload type enum above and to the
     * base's type argument.
     */
    final override fun getPayloadMsgTypeClazz(): Class<DriverMsgPayReq> = DriverMsgPayReq::class.java

}
