package com.didi.sdk.business.core.broadorder

import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq
import com.didi.sdk.foundation.push.didi.listener.broadorder.OrderCancelledDiPushListener
import com.squareup.wire.Wire

/** A cancel push: the order it names, if in hand, is gone (BroadOrderManager). */
class OrderCanceledPushListener : OrderCancelledDiPushListener() {
    override fun onReceived(wire: Wire, msg: DriverOrderCancelledReq) {
        BroadOrderManager.getInstance().onOrderCanceled(msg.oid)
    }
}
