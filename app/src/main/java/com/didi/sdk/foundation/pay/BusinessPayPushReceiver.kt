/*
 * Handles driver pay pushes: onReceived reads the order id, skips empty ids and repeats of the
 * last handled one, passes the message to PaymentApi, then reports the order as paid to each
 * PayServiceImpl listener.
 */
package com.didi.sdk.foundation.pay

import android.text.TextUtils
import com.didi.sdk.business.api.PaymentApi
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.foundation.pay.R
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.push.didi.listener.PayDiPushListener
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.tools.ResourceUtils
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.squareup.wire.Wire

@ServiceProvider(value = [DiPushListener::class])
class BusinessPayPushReceiver : PayDiPushListener() {

    companion object {
        /**
         * Last order id handled, shared by all instances and never cleared here.
         */
        private var sLastPushPayMsgOid = ""

        // Skips empty ids and repeats of the last handled pay push
        private fun validOrderId(orderId: String?): Boolean {
            return !TextUtils.isEmpty(orderId) && !TextUtils.equals(orderId, sLastPushPayMsgOid)
        }

        private fun refreshLatestOid(orderId: String) {
            val orderServingService = OrderServingService.getInstance()
            // The id is remembered only when the order store knows the order, so a repeat push for
            // an unknown order is handled again.
            if (orderServingService.getOrderStore().getOrderById(orderId) != null) {
                sLastPushPayMsgOid = orderId
            }
        }

        private fun dispatchGotPaied(oid: String) {
            val msg: String = ResourceUtils.getString(R.string.has_paied)
            for (l in PayServiceImpl.listeners) {
                l.onPaid(oid, true, msg)
            }
        }
    }

    override fun onReceived(wire: Wire, msg: DriverMsgPayReq) {
        // A missing oid becomes an empty string, which the check below rejects.
        val oid: String = Wire.get(msg.oid, "")
        if (validOrderId(oid)) {
            refreshLatestOid(oid)
            PaymentApi.getInstance().handlePayMsg(msg)

            dispatchGotPaied(oid)
        }
    }

}
