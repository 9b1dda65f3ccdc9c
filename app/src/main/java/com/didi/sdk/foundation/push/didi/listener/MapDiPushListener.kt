/*
 * Base class for map driver-notification listeners. It fixes both the message type and the payload
 * type as final, and gets byte-array payload handling from its parent.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsBytesDiPushListener

abstract class MapDiPushListener : AbsBytesDiPushListener() {

    final override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeAppPushMessageReq

    final override fun getPayloadTypeEnum(): PushMessageType = PushMessageType.kPushMessageTypeMapNotifyDriverMsg

}
