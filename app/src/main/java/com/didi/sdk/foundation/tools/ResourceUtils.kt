package com.didi.sdk.foundation.tools

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/** The app's resources. */
object ResourceUtils {
    @JvmStatic
    fun getString(@StringRes id: Int): String = SpiDepsApi.getAppContext().getString(id)

    @JvmStatic
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(SpiDepsApi.getAppContext(), id)

    @JvmStatic
    fun getDimensionPixelSize(@DimenRes id: Int): Int = SpiDepsApi.getAppContext().resources.getDimensionPixelSize(id)

}
