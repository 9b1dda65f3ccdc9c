/*
 * Reports a bitmap's memory size: allocationByteCount from KitKat on, byteCount on older releases.
 */
package com.didi.aoe.extensions.support.bitmap

import android.graphics.Bitmap
import android.os.Build

internal fun Bitmap.getCompatAllocationByteCount(): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        allocationByteCount
    } else {
        byteCount
    }
}
