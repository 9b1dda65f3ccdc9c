package com.didi.sdk.business.core.orderselector.constants

import com.didi.sdk.business.core.orderselector.R

/** One step of the grab loading dialog: its tips, its animation and how long it lasts (ms). */
class GrabDialogRes(val tipsRes: Int, val anim: String?, val duration: Int)

object GrabDialogResConfig {
    /** The steps shown while an order of [orderDispatchType] is grabbed. */
    @JvmStatic
    fun getResList(orderDispatchType: Int): List<GrabDialogRes> = listOf(
        GrabDialogRes(R.string.hh_orderselector_grab_loading_tips, null, 1500),
        GrabDialogRes(R.string.hh_orderselector_grab_loading_wait_tips, null, 1500)
    )
}
