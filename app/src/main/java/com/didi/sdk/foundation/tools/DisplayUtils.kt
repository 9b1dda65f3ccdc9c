package com.didi.sdk.foundation.tools

import kotlin.math.roundToInt

/** Sizes in px: a dimension resource of the app, or dp on this screen. */
object DisplayUtils {
    @JvmStatic
    fun dimenToPx(dimenRes: Int) = ResUtils.getDimenPx(dimenRes)

    @JvmStatic
    fun dp(dp: Int) = (dp * com.didi.sdk.tools.utils.DisplayUtils.metrics.density).roundToInt()

    @JvmStatic
    fun dp2px(context: android.content.Context, dp: Float) = UiUtils.toPxFloat(dp).roundToInt()
}
