package com.didi.sdk.foundation.push.didi.listener.base

/** A DiPush listener whose payload is a text. */
abstract class AbsStringDiPushListener : DiPushListener {

    abstract fun onReceived(msg: String)

    final override fun onReceive(payload: ByteArray) = onReceived(String(payload, Charsets.UTF_8))
}
