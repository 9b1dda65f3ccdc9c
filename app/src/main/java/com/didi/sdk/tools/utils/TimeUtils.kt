package com.didi.sdk.tools.utils

object TimeUtils {
    /** The wall clock, in milliseconds. */
    @JvmStatic
    fun now(): Long = System.currentTimeMillis()

    /** The time as the pattern writes it (local time zone); null for a bad pattern. */
    @JvmStatic
    fun formatTime(timeMillis: Long, pattern: String): String? =
        runCatching { java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault()).format(java.util.Date(timeMillis)) }.getOrNull()
}
