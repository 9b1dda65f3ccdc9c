/*
 * Sends assistant-window dock analytics events through the shared OmegaTracker singleton, one for
 * switching the dock and one for checking it, each carrying the page and dock status.
 */
package com.didi.sdk.business.core.assistantwindow

import com.didi.sdk.business.api.OmegaTracker

class AssistantWindowOmegaUtil {
    companion object {
        /**
         * JvmStatic lets Java callers invoke these as static methods on the class without going
         * through Companion.
         */
        @JvmStatic
        fun switchDock(page: String, dock_status: String) {
            OmegaTracker.getInstance().track(
                "hh_dri_dock_sw",
                mapOf("page" to page, "dock_status" to dock_status)
            )
        }

        @JvmStatic
        fun checkDock(page: String, dock_status: String) {
            OmegaTracker.getInstance().track(
                "hh_dri_dock_ck",
                mapOf("page" to page, "dock_status" to dock_status)
            )
        }
    }
}
