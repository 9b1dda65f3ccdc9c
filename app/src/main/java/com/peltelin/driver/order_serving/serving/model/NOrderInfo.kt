package com.peltelin.driver.order_serving.serving.model

/** An order as the serving side holds it: its id, its destination, and whether its end-charge behaviour is watched. */
class NOrderInfo(
    @JvmField val mOrderId: String,
    @JvmField val mToLat: Double,
    @JvmField val mToLng: Double,
    private val endChargeMonitorEnabled: Boolean = false
) {
    fun isEndChargeMonitorEnabled() = endChargeMonitorEnabled
}
