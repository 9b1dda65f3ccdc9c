package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.OmegaTracker

/** The home bottom buttons' tracking. */
object HomeTrack {
    object BottomBtn {
        fun cyborgShow() = OmegaTracker.getInstance().trackEvent("hh_home_cyborg_sw")

        fun cyborgClick() = OmegaTracker.getInstance().trackEvent("hh_home_cyborg_ck")

        fun modeSettingsClick() = OmegaTracker.getInstance().trackEvent("hh_home_mode_settings_ck")
    }
}
