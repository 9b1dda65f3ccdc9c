package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.RequestBuilder
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult

/** The drunk passenger report's server calls: the order's question (dKfDrunkReportInfo) and the driver's answer (dKfDrunkReport). */
internal object DrunkReportRequester {
    fun report(orderId: String, callback: NetRequestCallback<DrunkReportInfo>) {
        NetRequestManager.getInstance().sendRequest(request("dKfDrunkReportInfo", NetRequestType.GET)
            .param("order_id", orderId).build(), callback)
    }

    fun report(orderId: String, questionId: String, answerType: String, callback: NetRequestCallback<DrunkReportResult>) {
        NetRequestManager.getInstance().sendRequest(request("dKfDrunkReport", NetRequestType.POST)
            .param("order_id", orderId).param("question_id", questionId).param("answer_type", answerType).build(), callback)
    }

    private fun request(apiName: String, method: NetRequestType) = RequestBuilder.Builder()
        .baseUrl(RequestEnvService.getInstance().host).apiName(apiName).method(method).threadType(ThreadType.MAIN)
}
