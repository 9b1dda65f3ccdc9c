/*
 * Handles realtime fee pushes for an order. It caches the plutus data in OrderCache under the
 * order id, normalizes the total fee and passes a FeeMessage to FeeDispatcher. A push without an
 * order id is ignored. Any exception is logged, and the message is dropped.
 */
package com.peltelin.driver.order_serving.charge

import com.didi.sdk.business.api.LogService
import com.didi.sdk.foundation.protobuf.OrderRealtimeFeeReqV2
import com.didi.sdk.foundation.push.didi.listener.OrderFeeDiPushListener
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.util.OrderUtils
import com.squareup.wire.Wire

class ChargeMsgDiPushListener : OrderFeeDiPushListener() {

    override fun onReceived(wire: Wire, msg: OrderRealtimeFeeReqV2) {
        val feeMessage = FeeMessage()
        try {
            // orderId
            feeMessage.orderId = Wire.get(msg.oid, "")
            // Without an order id there is no cache key, so nothing is cached or dispatched.
            if (OrderUtils.isEmpty(feeMessage.orderId)) {
                return
            }
            feeMessage.timestamp = Wire.get(msg.timestamp, OrderRealtimeFeeReqV2.DEFAULT_TIMESTAMP)

            // 按订单缓存计价数据
            val plutusData = Wire.get(msg.plutus_data, "")
            OrderCache.getInstance().save(feeMessage.orderId, plutusData)

            // 实时计价的总价
            var totalFee = Wire.get(msg.total_fee, "")
            // An empty total becomes "0", so a push without total_fee dispatches a fee of 0.0.
            if (OrderUtils.isEmpty(totalFee)) {
                totalFee = "0"
            }
            feeMessage.totalFee = totalFee
            LogService.getInstance().info("ChargeMsgDiPushListener ->  getFee >>tottal= "
                    + feeMessage.totalFee + " , OrderID=  "
                    + feeMessage.orderId)
            // Non-numeric text throws here and is logged below, but the cache save above has
            // already happened.
            feeMessage.fee = totalFee.toDouble()
            FeeDispatcher.dispatch(feeMessage)
        } catch (e: Exception) {
            LogService.getInstance().error("ChargeMsgDiPushListener -> failed to parse realtime fee. ", e)
        }
    }
}
