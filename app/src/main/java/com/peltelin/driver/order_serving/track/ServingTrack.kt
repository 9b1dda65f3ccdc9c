package com.peltelin.driver.order_serving.track

import com.didi.sdk.business.api.OmegaTracker

/** Events of the serving page's pieces. */
object ServingTrack {
    @JvmStatic
    fun trackDrunkWakeShow(oid: String?) = OmegaTracker.getInstance().track("hh_drunk_wake_sw", mapOf("order_id" to oid))

    @JvmStatic
    fun trackDrunkWakeClick(oid: String?) = OmegaTracker.getInstance().track("hh_drunk_wake_ck", mapOf("order_id" to oid))
}
