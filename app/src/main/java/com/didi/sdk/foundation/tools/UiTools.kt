package com.didi.sdk.foundation.tools

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.DimenRes

/** View helpers of the order cards. */
object UiTools {
    @JvmStatic
    fun getDimenPx(@DimenRes id: Int): Int = ResUtils.getDimenPx(id)

    /** Fills the drawable with a two-colour gradient and the corners' radii (top left, top right, bottom right, bottom left). */
    @JvmStatic
    fun createGradient(drawable: GradientDrawable, start: Int, end: Int, orientation: GradientDrawable.Orientation,
                       tl: Float, tr: Float, br: Float, bl: Float): GradientDrawable = drawable.apply {
        this.orientation = orientation
        colors = intArrayOf(start, end)
        cornerRadii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
    }

    /** The activity the view is shown in, or null. */
    @JvmStatic
    fun getActivity(view: View): Activity? {
        var c = view.context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}

/** [UiTools.createGradient] on this drawable, the corners' radii in px. */
fun GradientDrawable.applyGradient(start: Int, end: Int, orientation: GradientDrawable.Orientation,
                                   tl: Int, tr: Int, br: Int, bl: Int): GradientDrawable =
    UiTools.createGradient(this, start, end, orientation, tl.toFloat(), tr.toFloat(), br.toFloat(), bl.toFloat())
