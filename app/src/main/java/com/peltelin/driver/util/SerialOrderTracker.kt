package com.peltelin.driver.util

import com.didi.sdk.business.api.OmegaTracker

/** Events of the serial order card. */
object SerialOrderTracker {
    @JvmStatic
    fun trackReceive(orderType: Int) = OmegaTracker.getInstance().track("hh_serial_order_receive", mapOf("order_type" to orderType))

    @JvmStatic
    fun trackConfirm(orderType: Int) = OmegaTracker.getInstance().track("hh_serial_order_confirm", mapOf("order_type" to orderType))
}
