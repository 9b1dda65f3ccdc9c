package com.didi.sdk.foundation.tools

import com.didi.sdk.business.api.ContextProviderService
import kotlin.math.roundToInt

/** Sizes in px: a dimension resource of the app, or dp on this screen. */
object DisplayUtils {
    @JvmStatic
    fun dimenToPx(dimenRes: Int) =
        ContextProviderService.getInstance().appContext.resources.getDimensionPixelSize(dimenRes)

    @JvmStatic
    fun dp(dp: Int) = (dp * com.didi.sdk.tools.utils.DisplayUtils.metrics.density).roundToInt()
}
