package com.didi.sdk.foundation.tools

import androidx.annotation.DimenRes

/** Resources of the app. */
object ResUtils {
    @JvmStatic
    fun getDimenPx(@DimenRes id: Int): Int = SpiDepsApi.getAppContext().resources.getDimensionPixelSize(id)
}
