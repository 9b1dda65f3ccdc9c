package com.didi.sdk.business.core.statedetection.data

import com.didi.sdk.foundation.net.BaseNetResponse

/** dGetCyborgOrderList's answer: the orders to grab near the driver. */
class StateDetectSelectorOrderListResponse(val orderList: Data? = null) : BaseNetResponse() {
    class Data(val orders: List<SelectorOrder>? = null, val iconUrl: String? = null, val moreText: String? = null)

    class SelectorOrder(val title: String? = null) {
        var showDivider = false
    }
}
