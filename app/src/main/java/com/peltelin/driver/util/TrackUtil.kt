package com.peltelin.driver.util

import com.didi.sdk.business.api.OmegaTracker

/** The popup banners' tracking: shown, clicked, closed and failed (an event with the banner's id). */
object TrackUtil {
    @JvmStatic
    fun trackShow(page: String, id: String?) = track("d_swan_popup_sw", page, id)

    @JvmStatic
    fun trackClick(page: String, id: String?) = track("d_swan_popup_ck", page, id)

    @JvmStatic
    fun trackClose(page: String, id: String?) = track("d_swan_popup_close", page, id)

    @JvmStatic
    fun trackError(event: String, type: Int, id: String?) =
        OmegaTracker.getInstance().trackEvent(event, mapOf("type" to type, "id" to id.orEmpty()))

    @JvmStatic
    fun trackEvent(event: String, type: Int, id: String?) = trackError(event, type, id)

    private fun track(event: String, page: String, id: String?) =
        OmegaTracker.getInstance().trackEvent(event, mapOf("page" to page, "id" to id.orEmpty()))
}
