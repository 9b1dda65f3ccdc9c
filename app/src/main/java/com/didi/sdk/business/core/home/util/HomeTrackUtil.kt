package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.OmegaTracker

/** The home page's tracking of the title bar (personal centre, message centre, the message bubble) and list (all rewards). */
object HomeTrackUtil {
    fun trackShow() = OmegaTracker.getInstance().trackEvent("hh_home_msg_bubble_sw")

    fun trackClick() = OmegaTracker.getInstance().trackEvent("hh_home_msg_bubble_ck")

    fun clickPersonalCenter() = OmegaTracker.getInstance().trackEvent("hh_home_personal_center_ck")

    fun clickMsgCenter() = OmegaTracker.getInstance().trackEvent("hh_home_msg_center_ck")

    fun trackRewardMoreClick() = OmegaTracker.getInstance().trackEvent("hh_home_reward_more_ck")
}
