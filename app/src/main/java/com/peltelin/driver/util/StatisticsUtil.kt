package com.peltelin.driver.util

import com.didi.sdk.business.api.OmegaTracker

/** Reports a click on a server-sent card: where it was and the statistics the card carries. */
object StatisticsUtil {
    @JvmStatic
    fun report(page: String, content: String?) {
        OmegaTracker.getInstance().trackEvent("hh_msg_card_ck", mapOf("page" to page, "content" to content.orEmpty()))
    }
}
