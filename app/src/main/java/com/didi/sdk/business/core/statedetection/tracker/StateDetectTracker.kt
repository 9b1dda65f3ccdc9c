package com.didi.sdk.business.core.statedetection.tracker

import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse

/** The detection page's events: a block shown or its button clicked (block type, item id, button text), the lists' ones. */
object StateDetectTracker {
    private fun send(event: String, vararg params: Pair<String, Any?>) =
        OmegaTracker.getInstance().track("hh_state_detect_$event", mapOf(*params))

    fun track(type: Int, id: Int) = send("block_sw", "type" to type, "id" to id)

    fun track(type: Int, id: Int, text: String) = send("block_ck", "type" to type, "id" to id, "bt_txt" to text)

    fun common(type: Int, id: Int) = track(type, id)

    fun commonClick(type: Int, id: Int, text: String) = track(type, id, text)

    fun trackShow(type: Int, id: Int) = track(type, id)

    fun trackClick(type: Int, id: Int, text: String) = track(type, id, text)

    fun trackOrderListShow() = send("order_list_sw")

    fun trackMoreClick() = send("order_more_ck")

    fun trackShow() = send("hotmap_sw")

    fun trackHeadMoreClick() = send("hotmap_more_ck")

    fun trackShow(item: StateDetectHotMapRecommendResponse.HotMapRecommendResult.RecommendItem) =
        send("hotmap_item_sw", "name" to item.name)
}
