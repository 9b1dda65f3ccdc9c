/*
 * Presenter for the cancel confirmation fragment. cancelOrder passes a non-null order id to
 * OrderNavigator.cancelOrder and ignores a null one. handlerReceiver maps broadcast actions to
 * closing the page through the fragment t_. For destination-modified, safety-tips and
 * modify-destination requests it first reads an order id from the intent and closes only when
 * OrderServingService's order cache still holds that order; driver cancellation, passenger
 * cancellation and the serial view action close the page unconditionally.
 */
package com.peltelin.driver.order_serving.cancelconfirm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.view.base.PresenterGroup
import com.peltelin.driver.order_serving.modifydestination.ModifyDestinationHelper
import com.peltelin.driver.order_serving.modifydestination.model.RequestModifyDestinationModel
import com.peltelin.driver.order_serving.serving.util.OrderNavigator

class CancelConfirmPresenter(context: Context?, bundle: Bundle?) :
    PresenterGroup<CancelConfirmFragment>(context, bundle) {

    fun cancelOrder(orderId: String?) {
        orderId?.let {
            OrderNavigator.cancelOrder(orderId, null, null)
        }
    }

    fun handlerReceiver(intent: Intent?) {
        when (intent?.action) {
            "action_destination_modified_by_passenger" -> {
                // The order id comes from the result model built by ModifyDestinationHelper from
                // this intent.
                val resultModel = ModifyDestinationHelper.getResultModel(intent)
                var oid = resultModel?.oid
                if (OrderServingService.getInstance().orderCache.getOrderById(oid) != null) {
                    t_.closePage()
                }
            }
            "action_show_order_safety_tips" -> {
                // Here the order id is read directly from the "params_oid" extra.
                var orderId = intent?.getStringExtra("params_oid")
                if (OrderServingService.getInstance().orderCache.getOrderById(orderId) != null) {
                    t_.closePage()
                }
            }
            "action_request_modify_destination" -> {
                // The as? cast gives null when "dataModel" is missing or of another type, so the
                // cache lookup then runs with a null id.
                val resultModel = intent?.getSerializableExtra("dataModel") as? RequestModifyDestinationModel
                var oid = resultModel?.oid
                if (OrderServingService.getInstance().orderCache.getOrderById(oid) != null) {
                    t_.closePage()
                }
            }
            "action_order_canceled_by_driver" -> {
                // Cancellation ends this confirmation flow, so the page closes without checking
                // the cache.
                t_.closePage()
            }
            "action_order_cancel_by_passenger" -> {
                t_.closePage()
            }
            "action_serial_view_show" -> {
                t_?.closePage()
            }
            else -> {}
        }
    }
}
