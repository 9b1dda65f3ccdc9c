package com.didi.sdk.util

import android.content.Context

object DisplayUtil {
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density
}
