/*
 * Pins the message type and payload class for listeners of CdntSvrDownReq downstream pushes, so
 * subclasses only handle the decoded message.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.CdntSvrDownReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/*
 * CdntSvrDownReq下行推送的监听基类
 */
abstract class CndtDiPushListener : AbsNormalDiPushListener<CdntSvrDownReq>() {

    final override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeCdntSvrDownReq

    final override fun getPayloadMsgTypeClazz(): Class<CdntSvrDownReq> = CdntSvrDownReq::class.java

    /**
     * This message has no payload type enum, so null is returned, and final stops subclasses from
     * changing it.
     */
    final override fun getPayloadTypeEnum(): PushMessageType? = null

}
