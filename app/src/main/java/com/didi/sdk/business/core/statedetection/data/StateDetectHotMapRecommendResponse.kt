package com.didi.sdk.business.core.statedetection.data

import com.didi.sdk.foundation.net.BaseNetResponse

/** dHeatMapRecommend's answer: the hot places near the driver. */
class StateDetectHotMapRecommendResponse(val result: RecommendData? = null) : BaseNetResponse() {
    class RecommendData(
        val headIconUrl: String? = null,
        val headMoreText: String? = null,
        val recommendList: List<HotMapRecommendResult.RecommendItem>? = null
    )

    class HotMapRecommendResult {
        class RecommendItem(
            val lat: Double = 0.0,
            val lng: Double = 0.0,
            val name: String? = null,
            val distanceDesc: String? = null,
            val labels: List<RecommendLabel>? = null,
            val recommend: Recommend? = null
        ) {
            var showDivider = false

            class RecommendLabel(val text: String? = null, val textColor: String? = null, val backgroundColor: String? = null)

            class Recommend(
                val backgroundColor: String? = null, val iconUrl: String? = null, val text: String? = null,
                val textColor: String? = null, val highlightText: String? = null, val highlightColor: String? = null,
                val guideText: String? = null, val guideIconUrl: String? = null
            )
        }
    }
}
