package com.peltelin.driver.util

import com.didi.sdk.business.api.OmegaTracker

/** Events of the order cards' buttons. */
object OrderTracker {
    @JvmStatic
    fun trackClick(orderType: Int) = OmegaTracker.getInstance().track("hh_serial_order_cancel_click", mapOf("order_type" to orderType))
}
