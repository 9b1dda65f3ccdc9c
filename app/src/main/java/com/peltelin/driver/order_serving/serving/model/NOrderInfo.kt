package com.peltelin.driver.order_serving.serving.model

import java.io.Serializable

/**
 * An order being served, as the order cache keeps it: its id, business type, destination, and whether its end-charge
 * behaviour is watched.
 */
class NOrderInfo(
    @JvmField val mOrderId: String,
    val businessType: Int = 0,
    @JvmField val mToLat: Double = 0.0,
    @JvmField val mToLng: Double = 0.0,
    private val endChargeMonitorEnabled: Boolean = false
) : Serializable {
    fun isEndChargeMonitorEnabled() = endChargeMonitorEnabled
}
