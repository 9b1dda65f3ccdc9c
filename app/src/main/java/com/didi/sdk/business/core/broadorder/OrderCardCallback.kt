/*
 * Routes the result of an order card request for one order. A network error, or a response that is
 * null, has a nonzero errno or has no data, dispatches the received-view action carrying the order
 * id. A usable response gets the constructor's pull type written onto its data, which is then
 * dispatched in a bundle to the serial view.
 */
package com.didi.sdk.business.core.broadorder

import android.content.Intent
import android.os.Bundle
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.core.broadorder.model.NOrderCardResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.dispatch
import java.io.Serializable

/**
 * Shows the order card view when the order card request succeeds.
 * Otherwise it shows the received view for the order.
 */
class OrderCardCallback internal constructor(private val orderId: String?, private val pullType: Int) :
    NetRequestCallback<NOrderCardResponse?> {
    /**
     * Delegates to handleResponse, so callers can also pass a response in directly and get the
     * same checks.
     */
    override fun onReceiveResponse(requestId: String?, response: NOrderCardResponse?) {
        handleResponse(requestId, response)
    }

    /**
     * Errors get the same fallback as a rejected response. The order id may be null.
     */
    override fun onReceiveError(requestId: String?, response: BaseNetResponse) {
        dispatch("action_serial_received_view_show") { intent: Intent ->
            intent.putExtra("param_serial_strive_oid", orderId)
        }
        LogService.getInstance()
            .info("FlavorBroadOrderManagerserial dOrderCard response error")
    }

    fun handleResponse(requestId: String?, resp: NOrderCardResponse?) {
        LogService.getInstance()
            .info("FlavorBroadOrderManagerserial dOrderCard response successfully")
        // For example, errno 1 with data present still takes this fallback.
        if (resp == null || resp.errno != 0 || resp.data == null) {
            dispatch("action_serial_received_view_show") { intent: Intent ->
                intent.putExtra(
                    "param_serial_strive_oid",
                    orderId
                )
            }
            LogService.getInstance()
                .info("FlavorBroadOrderManagerserial gopick ResponseOrderCard onReceiveResponse data error------")
            return
        }
        val bundle = Bundle()
        // This changes the response's own data object before it is serialized.
        resp.data.mPullType = pullType
        // The cast throws ClassCastException if the data's runtime type is not Serializable.
        bundle.putSerializable("param_serial_broad_order", resp.data as Serializable)
        dispatch("action_serial_view_show", SerialViewAction(bundle))
    }
}
