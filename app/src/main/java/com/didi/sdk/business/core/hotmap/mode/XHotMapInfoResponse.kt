package com.didi.sdk.business.core.hotmap.mode

import com.didi.sdk.foundation.net.BaseNetResponse

/** The hot-map page's info (dHeatMapInfo): the news banner on top and the top card's icons, each with its bubble. */
class XHotMapInfoResponse(val data: XHotMapInfo? = null) : BaseNetResponse() {
    class XHotMapInfo(val topBanner: TopBanner? = null, val extInfo: List<ExtInfo>? = null) {
        class TopBanner(
            val backgroundColor: String? = null, val backgroundColorEnd: String? = null,
            val icon: String? = null, val title: String? = null
        )

        class ExtInfo(val icon: String? = null, val bubbleText: String? = null)
    }
}
