/*
 * Abstract base for strive-fail push listeners, typed on OspreyOrderStriveFailReq, with all three
 * identifiers made final.
 */
package com.didi.sdk.foundation.push.didi.listener.broadorder

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveFailReq
import com.didi.sdk.foundation.protobuf.PushMessageType

abstract class OrderStriveFailDiPushListener: com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener<OspreyOrderStriveFailReq>() {

    final override fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq;
    }

    /**
     * The payload type is what tells this listener apart from the strive-succeed one, since both
     * return the same outer message type.
     */
    final override fun getPayloadTypeEnum(): PushMessageType {
        return PushMessageType.kPushMessageTypeOspreyOrderStriveFailReq;
    }

    final override fun getPayloadMsgTypeClazz(): Class<OspreyOrderStriveFailReq> {
        return OspreyOrderStriveFailReq::class.java;
    }

}
