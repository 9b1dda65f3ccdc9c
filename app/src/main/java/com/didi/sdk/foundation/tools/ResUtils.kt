package com.didi.sdk.foundation.tools

import androidx.annotation.DimenRes
import androidx.annotation.StringRes

/** Resources of the app. */
object ResUtils {
    @JvmStatic
    fun getDimenPx(@DimenRes id: Int): Int = SpiDepsApi.getAppContext().resources.getDimensionPixelSize(id)
}

/** A string of the app's resources. */
fun resString(@StringRes id: Int): String = SpiDepsApi.getAppContext().getString(id)
