package com.peltelin.driver.order_serving.repository

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.RequestBuilder
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.order_serving.traveldetail.model.NTripInfoResponse

/** The driver's trip: the orders on it (dTripInfo), asked by one of them. */
class TripInfoRepository {
    fun getTripInfo(orderId: String, callback: NetRequestCallback<NTripInfoResponse>) {
        NetRequestManager.getInstance().sendRequest(
            RequestBuilder.Builder().baseUrl(RequestEnvService.getInstance().host).apiName("dTripInfo")
                .method(NetRequestType.GET).param("oid", orderId).threadType(ThreadType.MAIN).build(),
            callback
        )
    }
}
