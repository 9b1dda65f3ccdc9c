package com.didi.sdk.tools.utils

import java.io.Closeable

fun Closeable?.closeQuietly(): Closeable? {
    return this?.apply {
        try {
            close()
        } catch (throwable: Throwable) {
            // failures on close are ignored
        }
    }
}
