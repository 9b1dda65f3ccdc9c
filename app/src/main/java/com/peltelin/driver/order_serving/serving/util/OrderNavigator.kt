package com.peltelin.driver.order_serving.serving.util

import android.content.Context
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.RequestBuilder
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.didichuxing.foundation.rpc.annotation.ThreadType

/** Takes the driver to an order: it becomes the order being served; or cancels one. */
object OrderNavigator {
    @JvmStatic
    fun navigate(context: Context?, orderId: String?) {
        orderId ?: return
        OrderServingService.getInstance().servingLauncher.startServing(orderId, true, null, null)
    }

    /** Cancels the order with the server (dCancelOrder); once it is, tells the app (action_order_canceled_by_driver). */
    @JvmStatic
    fun cancelOrder(orderId: String, reason: String?, callback: NetRequestCallback<BaseNetResponse>?) {
        NetRequestManager.getInstance().sendRequest(
            RequestBuilder.Builder().baseUrl(RequestEnvService.getInstance().host).apiName("dCancelOrder")
                .method(NetRequestType.POST).param("oid", orderId).param("reason", reason ?: "")
                .threadType(ThreadType.MAIN).build(),
            object : NetRequestCallback<BaseNetResponse> {
                override fun onReceiveResponse(requestId: String?, value: BaseNetResponse?) {
                    if (value?.errno == 0) {
                        BroadcastUtils.sendBroadcast("action_order_canceled_by_driver") { it.putExtra("params_oid", orderId) }
                    }
                    callback?.onReceiveResponse(requestId, value)
                }

                override fun onReceiveError(requestId: String?, response: BaseNetResponse?) {
                    callback?.onReceiveError(requestId, response)
                }
            })
    }
}
