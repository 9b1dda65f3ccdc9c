/*
 * Generic listener naming several integer message types and receiving each matching message
 * wrapped as a PushMessage of T.
 */
package com.didi.sdk.business.api.hundredtwentyydejbexd

import com.didi.sdk.business.api.push.model.PushMessage
import com.didichuxing.foundation.keep.annotation.FoundationKeep

/**
 * di push listener
 */
@FoundationKeep
interface DmcDiPushListener<T> {

    fun getTargetMsgTypes(): IntArray

    fun onReceived(dmcMsg: PushMessage<T>)

}
