package com.didi.sdk.tools.utils

object TimeUtils {
    /** The wall clock, in milliseconds. */
    @JvmStatic
    fun now(): Long = System.currentTimeMillis()
}
