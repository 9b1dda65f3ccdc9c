/*
 * Receives the trip-info network reply for one order and reports back through the listener. Only a
 * reply with errno 0 that contains an entry whose orderId matches leads to onSuccess with that
 * entry; every other outcome, including transport errors, ends in onFail.
 */
package com.peltelin.driver.order_serving.serving.component.subpassengerinfo.presenter

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.order_serving.traveldetail.model.NTripInfoResponse

/**
 * 获取行程订单信息回调：从 [NTripInfoResponse] 中匹配目标订单。
 *
 * @param listener 对外成功/失败回调
 * @param orderId  需匹配的订单 ID
 */
class TripOrderInfoFetchCallback internal constructor(
    private val listener: com.peltelin.driver.order_serving.serving.component.subpassengerinfo.presenter.SubPassengerInfoPresenter.OnGetOrderInfoListener,
    private val orderId: String
) : NetRequestCallback<NTripInfoResponse> {

    override fun onReceiveResponse(requestId: String?, response: NTripInfoResponse?) {
        handleTripInfo(requestId, response)
    }

    /**
     * requestId and the error body are ignored; the listener only learns that the fetch failed.
     */
    override fun onReceiveError(requestId: String?, response: BaseNetResponse?) {
        listener.onFail()
    }

    private fun handleTripInfo(requestId: String?, tripInfoResponse: NTripInfoResponse?) {
        // A null response, a nonzero errno, or a null travel_list or order_list all leave
        // orderInfo null.
        val orderInfo = if (tripInfoResponse != null && tripInfoResponse.errno == 0) {
            // If several entries share the ID, firstOrNull keeps only the first.
            tripInfoResponse.travel_list?.order_list?.firstOrNull { it.orderId == orderId }
        } else {
            null
        }

        if (orderInfo == null) {
            listener.onFail()
            return
        }

        listener.onSuccess(orderInfo)
    }

}
