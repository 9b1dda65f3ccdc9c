/*
 * Abstract base for strive-succeed push listeners, typed on OspreyOrderStriveSuccReq. Subclasses
 * supply everything beyond the three final identifiers.
 */
package com.didi.sdk.foundation.push.didi.listener.broadorder

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveSuccReq
import com.didi.sdk.foundation.protobuf.PushMessageType

abstract class OrderStriveSucceedDiPushListener: com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener<OspreyOrderStriveSuccReq>() {

    final override fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq;
    }

    final override fun getPayloadTypeEnum(): PushMessageType {
        return PushMessageType.kPushMessageTypeOspreyOrderStriveSuccReq;
    }

    /**
     * Keep this class in step with the payload type above. The generic return type guards only
     * against a mismatched class, not a mismatched enum.
     */
    final override fun getPayloadMsgTypeClazz(): Class<OspreyOrderStriveSuccReq> {
        return OspreyOrderStriveSuccReq::class.java;
    }

}
