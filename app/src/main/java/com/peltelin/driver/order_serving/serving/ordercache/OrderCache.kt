package com.peltelin.driver.order_serving.serving.ordercache

import java.util.concurrent.ConcurrentHashMap

/** The latest pricing data (plutus) of each order, kept by order id. */
class OrderCache private constructor() {
    private val pricing = ConcurrentHashMap<String, String>()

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
