package com.peltelin.driver.util

import android.content.Context

/** The system service of that name, or null when the system cannot give it. */
fun Context.getSystemServiceSafely(name: String): Any? = try {
    getSystemService(name)
} catch (t: Throwable) {
    null
}
