/*
 * Listener naming one integer message type and receiving its raw string payload, which may be
 * null.
 */
package com.didi.sdk.business.api.hundredtwentyydejbexd

import com.didichuxing.foundation.keep.annotation.FoundationKeep

/**
 * di push listener
 */
@FoundationKeep
interface CommonDiPushListener {

    fun getTargetMsgType(): Int

    fun onReceived(msg: String?)

}
