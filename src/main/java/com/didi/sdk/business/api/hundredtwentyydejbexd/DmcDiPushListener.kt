package com.didi.sdk.business.api.hundredtwentyydejbexd

import com.didi.sdk.business.api.push.model.DmcMsg
import com.didichuxing.foundation.keep.annotation.FoundationKeep

/**
 * di push listener
 */
@FoundationKeep
interface DmcDiPushListener<T> {

    fun getTargetMsgTypes(): IntArray

    fun onReceived(dmcMsg: DmcMsg<T>)

}
