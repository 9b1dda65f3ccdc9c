package com.didi.sdk.business.core.hotmap.mode

import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse

/** The hot places near (dHeatMapRecommend), as the hot-map page's cards. */
class RecommendListResponse(response: StateDetectHotMapRecommendResponse) {
    val cards = response.result?.recommendList.orEmpty().map { RecommendCard(it.lat, it.lng, it.name) }

    class RecommendCard(val latitude: Double, val longitude: Double, val name: String?)
}
