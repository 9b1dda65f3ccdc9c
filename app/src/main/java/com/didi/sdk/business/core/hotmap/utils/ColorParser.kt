package com.didi.sdk.business.core.hotmap.utils

import androidx.core.graphics.ColorUtils
import com.didi.sdk.foundation.tools.UiUtils

/** Colours given as text, at an opacity (0..1). */
object ColorParser {
    @JvmStatic
    fun parseColor(color: String?, alpha: Float): Int = ColorUtils.setAlphaComponent(UiUtils.colorOf(color), (alpha * 255).toInt())
}
