package com.didi.sdk.tools.utils

/** The time the server goes by; no offset to the server's clock is known here, so the device's. */
object ServerTime {
    @JvmStatic
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
