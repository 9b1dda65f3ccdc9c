package com.didi.sdk.foundation.push.didi.listener.base

import com.squareup.wire.Message
import com.squareup.wire.Wire

/** A DiPush listener whose payload is a protobuf message. */
abstract class AbsNormalDiPushListener<T : Message> : DiPushListener {

    abstract fun getPayloadMsgTypeClazz(): Class<T>

    abstract fun onReceived(wire: Wire, msg: T)

    final override fun onReceive(payload: ByteArray) {
        val wire = Wire()
        onReceived(wire, wire.parseFrom(payload, getPayloadMsgTypeClazz()))
    }
}
