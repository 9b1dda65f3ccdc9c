package com.didi.sdk.business.core.hotmap

import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.core.hotmap.mode.RecommendListResponse

/** What the hot-map page's list reports: its recommend title shown, a recommend card clicked. */
internal object HotMapController {
    fun onRecommendTitleBound() = OmegaTracker.getInstance().track("hh_hotmap_recommend_title_sw")

    fun onRecommendCardClicked(card: RecommendListResponse.RecommendCard) =
        OmegaTracker.getInstance().track("hh_hotmap_recommend_card_ck", mapOf("name" to card.name))
}
