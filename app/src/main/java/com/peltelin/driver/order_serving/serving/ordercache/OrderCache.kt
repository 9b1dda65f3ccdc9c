package com.peltelin.driver.order_serving.serving.ordercache

import com.didi.sdk.business.api.serving.OrderServingService
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import java.util.concurrent.ConcurrentHashMap

/** The latest pricing data (plutus) of each order, kept by order id. */
class OrderCache private constructor() {
    private val pricing = ConcurrentHashMap<String, String>()

    /** The order being served, when its id is orderId. */
    fun getOrderInfo(orderId: String?): NOrderInfo? =
        OrderServingService.getInstance().orderCache.getOrderById(orderId)?.let { NOrderInfo(it.orderId, it.businessId) }

    fun save(orderId: String?, plutusData: String?) {
        if (orderId != null && plutusData != null) pricing[orderId] = plutusData
    }

    fun get(orderId: String): String? = pricing[orderId]

    companion object {
        private val INSTANCE = OrderCache()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
