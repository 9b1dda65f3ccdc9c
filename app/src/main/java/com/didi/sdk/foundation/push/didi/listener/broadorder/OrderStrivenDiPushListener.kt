/*
 * Ties the base push listener to app push messages whose payload is an OspreyOrderStrivedReq,
 * leaving subclasses to supply the rest.
 */
package com.didi.sdk.foundation.push.didi.listener.broadorder

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStrivedReq
import com.didi.sdk.foundation.protobuf.PushMessageType

abstract class OrderStrivenDiPushListener: com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener<OspreyOrderStrivedReq>() {

    /**
     * These overrides are final, so no subclass can change the message type, payload type or
     * payload class.
     */
    final override fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq;
    }

    final override fun getPayloadTypeEnum(): PushMessageType {
        return PushMessageType.kPushMessageTypeOspreyOrderStrivedReq;
    }

    final override fun getPayloadMsgTypeClazz(): Class<OspreyOrderStrivedReq> {
        return OspreyOrderStrivedReq::class.java;
    }

}
