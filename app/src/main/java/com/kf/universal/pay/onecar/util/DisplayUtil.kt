package com.kf.universal.pay.onecar.util

import android.content.Context

object DisplayUtil {
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
