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

/** A dimension of the app's resources, in px. */
fun dimenPx(@DimenRes id: Int): Int = ResUtils.getDimenPx(id)

/** Inflates this layout resource (no parent). */
fun Int.inflateLayout(): android.view.View = android.view.LayoutInflater.from(SpiDepsApi.getAppContext()).inflate(this, null)
