/*
 * Sends two tracking events through the OmegaTracker singleton: a logout report with scene and
 * optional params, and a bare logout-succeeded event.
 */
package com.didi.sdk.foundation.passport.util

import com.didi.sdk.business.api.OmegaTracker

class PassportTrackUtil {

    companion object {
        @JvmStatic
        fun trackLogoutEvent(scene: Int, params: String? = null) {
            // A null params is still added to the map under "params".
            OmegaTracker.getInstance().track(
                "tech_kickoff_report", mapOf<String, Any?>(
                    "scene" to scene,
                    "params" to params
                )
            )
        }

        @JvmStatic
        fun trackLogoutSucceedEvent() {
            OmegaTracker.getInstance().track("hh_driver_login_en")
        }

    }


}
