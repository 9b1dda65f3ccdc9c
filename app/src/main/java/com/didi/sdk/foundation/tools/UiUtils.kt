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

    @JvmStatic
    fun parseColor(color: String?, @androidx.annotation.ColorRes default: Int): Int =
        colorOf(color, ResourceUtils.getColor(default))

    @JvmStatic
    fun toPxFloat(dp: Float): Float = dp * SpiDepsApi.getAppContext().resources.displayMetrics.density

    @JvmStatic
    fun toPxInt(dp: Float): Int = toPxFloat(dp).toInt()

    /** Fills the drawable with the colours' gradient and the corners' radii (top left, top right, bottom right, bottom left). */
    @JvmStatic
    fun applyGradient(
        drawable: android.graphics.drawable.GradientDrawable, colors: List<String>,
        orientation: android.graphics.drawable.GradientDrawable.Orientation, tl: Float, tr: Float, br: Float, bl: Float
    ): android.graphics.drawable.GradientDrawable = drawable.apply {
        this.orientation = orientation
        val c = colors.map { colorOf(it) }
        if (c.size == 1) setColor(c[0]) else this.colors = c.toIntArray()
        cornerRadii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
    }
}
