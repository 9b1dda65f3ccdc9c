package com.didi.sdk.business.core.statedetection.data

/** What the detection page recommends: the cyborg orders and the hot places. */
data class CommonDataBean(
    val orderList: StateDetectSelectorOrderListResponse.Data? = null,
    val hotMapRecommend: StateDetectHotMapRecommendResponse.RecommendData? = null
)
