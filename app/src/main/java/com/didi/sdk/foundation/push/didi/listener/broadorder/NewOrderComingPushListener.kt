/*
 * Abstract base for new-order-coming push listeners that pins the outer message type, the payload
 * type and the payload class, leaving any further handling to subclasses.
 */
package com.didi.sdk.foundation.push.didi.listener.broadorder

import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType

/**
 * 新订单来临
 *
 */
abstract class NewOrderComingPushListener: com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener<DriverNewOrderComingReq>() {

    /**
     * These overrides are final, so subclasses cannot change the identifiers.
     */
    final override fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq;
    }

    final override fun getPayloadTypeEnum(): PushMessageType {
        return PushMessageType.kPushMessageTypeDriverNewOrderComingReq;
    }

    /**
     * The return type ties this class to the generic argument DriverNewOrderComingReq.
     */
    final override fun getPayloadMsgTypeClazz(): Class<DriverNewOrderComingReq> {
        return DriverNewOrderComingReq::class.java;
    }

}
