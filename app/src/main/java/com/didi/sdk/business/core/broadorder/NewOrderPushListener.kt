package com.didi.sdk.business.core.broadorder

import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq
import com.didi.sdk.foundation.push.didi.listener.broadorder.NewOrderComingPushListener
import com.squareup.wire.Wire

/** A new-order push: the order it names is pulled and shown (BroadOrderManager). */
class NewOrderPushListener : NewOrderComingPushListener() {
    override fun onReceived(wire: Wire, msg: DriverNewOrderComingReq) {
        BroadOrderManager.getInstance().onOrderPushed(BroadOrder().apply { mOid = msg.oid })
    }
}
