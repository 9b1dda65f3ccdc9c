package com.didi.sdk.foundation.push.didi.listener.base

/** A DiPush listener that takes its payload as it came. */
abstract class AbsBytesDiPushListener : DiPushListener {

    abstract fun onReceived(bytes: ByteArray)

    final override fun onReceive(payload: ByteArray) = onReceived(payload)
}
