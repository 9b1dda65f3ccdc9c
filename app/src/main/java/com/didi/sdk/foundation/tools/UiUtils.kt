package com.didi.sdk.foundation.tools

import android.graphics.Color
import androidx.annotation.DimenRes

/** Colours given as text and dimensions of the app. */
object UiUtils {
    /** The colour the text names (#RRGGBB, #AARRGGBB), else the default. */
    @JvmStatic
    @JvmOverloads
    fun colorOf(color: String?, default: Int = Color.TRANSPARENT): Int =
        runCatching { Color.parseColor(color) }.getOrDefault(default)

    @JvmStatic
    fun dimen(@DimenRes id: Int): Int = ResUtils.getDimenPx(id)
}
