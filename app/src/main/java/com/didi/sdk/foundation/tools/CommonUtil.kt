package com.didi.sdk.foundation.tools

import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes

/** Colours given as text (else a colour resource), dimensions, and gradient backgrounds. */
object CommonUtil {
    fun parseColor(color: String?, @ColorRes default: Int): Int = UiUtils.parseColor(color, default)

    fun getDimen(@DimenRes id: Int): Int = ResUtils.getDimenPx(id)

    /** The drawable with a gradient from start to end and the corners' radii (top left, top right, bottom right, bottom left). */
    fun createGradientDrawable(drawable: GradientDrawable, start: Int, end: Int, orientation: GradientDrawable.Orientation,
                               topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float): GradientDrawable =
        UiTools.createGradient(drawable, start, end, orientation, topLeft, topRight, bottomRight, bottomLeft)
}
