/*
 * Builds ARGB color ints by replacing a color's top alpha byte, taking alpha as a 0..1 fraction or
 * a 0..255 int, and blends a color toward white. The companion functions are static for Java
 * callers, and the member extensions delegate to them.
 */
package com.didi.sdk.tools.utils

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import kotlin.jvm.JvmStatic
import kotlin.math.max
import kotlin.math.min

class ColorUtil {

    companion object {

        @JvmStatic
        fun getColorWithAlpha(color: Int, alpha: Float) : Int {
            // Alpha 0.5 gives 127 (0x7F000000), and values outside 0..1 clamp to 0 or 255. The sum
            // is safe because rgb's top byte is zero.
            val a = min(255, max(0, (alpha * 255).toInt())) shl 24
            val rgb = 0x00ffffff and color
            return a + rgb
        }

        @JvmStatic
        fun getColorWithAlphaInt(color: Int, alpha: Int) : Int {
            val a = min(255, max(0, alpha)) shl 24
            val rgb = 0x00ffffff and color
            return a + rgb
        }

        @JvmStatic
        fun applyAlpha(color: Int, alpha: Float) = getColorWithAlpha(color, alpha)

        /** The color laid over white at the given ratio (an opaque tint). */
        @JvmStatic
        fun mixWith(color: Int, ratio: Float) = ColorUtils.blendARGB(Color.WHITE, color, ratio)

    }

    fun Int.getWithAlpha(alpha: Float): Int {
         return getColorWithAlpha(this, alpha)
    }

    fun Int.getWithAlphaInt(alpha: Int) : Int {
        return getColorWithAlphaInt(this, alpha)
    }
}
