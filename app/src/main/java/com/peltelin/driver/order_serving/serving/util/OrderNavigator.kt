package com.peltelin.driver.order_serving.serving.util

import android.content.Context
import com.didi.sdk.business.api.serving.OrderServingService

/** Takes the driver to an order: it becomes the order being served. */
object OrderNavigator {
    @JvmStatic
    fun navigate(context: Context?, orderId: String?) {
        orderId ?: return
        OrderServingService.getInstance().servingLauncher.startServing(orderId, true, null, null)
    }
}
