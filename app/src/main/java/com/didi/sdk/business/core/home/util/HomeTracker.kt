package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.OmegaTracker

/** The home control panel's tracking: the start/stop clicks and the listening state they lead to. */
object HomeTracker {
    object Track {
        fun trackStartListening(from: String) = track("hh_home_start_listening_ck", from)

        fun trackStopListening(from: String) = track("hh_home_stop_listening_ck", from)

        fun trackListeningOn(from: String) = track("hh_home_listening_on", from)

        fun trackListeningOff(from: String) = track("hh_home_listening_off", from)

        private fun track(event: String, from: String) = OmegaTracker.getInstance().trackEvent(event, mapOf("from" to from))
    }
}
