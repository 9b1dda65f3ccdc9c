package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType

/**
 * Hears the DiPush messages of one type; of an app push (kMsgTypeAppPushMessageReq) only those whose payload is of
 * its payload type. The registered ones are listed in META-INF/services under this interface.
 */
interface DiPushListener {

    fun getMsgTypeEnum(): MsgType

    /** null: the listener takes the whole message. */
    fun getPayloadTypeEnum(): PushMessageType?

    fun onReceive(payload: ByteArray)
}
