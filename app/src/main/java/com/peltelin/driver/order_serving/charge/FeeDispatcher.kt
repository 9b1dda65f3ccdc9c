package com.peltelin.driver.order_serving.charge

import java.util.concurrent.CopyOnWriteArrayList

/** Hands each realtime fee to the pages that show the fee of the order being served. */
object FeeDispatcher {
    fun interface FeeListener {
        fun onFee(message: FeeMessage)
    }

    private val listeners = CopyOnWriteArrayList<FeeListener>()

    @JvmStatic
    fun addListener(listener: FeeListener) {
        listeners.addIfAbsent(listener)
    }

    @JvmStatic
    fun removeListener(listener: FeeListener) {
        listeners.remove(listener)
    }

    @JvmStatic
    fun dispatch(message: FeeMessage) {
        listeners.forEach { it.onFee(message) }
    }
}
