package com.peltelin.driver.order_serving.charge

/** The realtime fee of an order, as its push message carries it. */
class FeeMessage {
    var orderId: String? = null
    var timestamp: Long? = null
    var totalFee: String? = null
    var fee: Double = 0.0
}
