package com.didi.sdk.business.view.dialog.hh.bottom_style

import com.didi.sdk.tools.utils.DisplayUtils

// 0.5dp converted to pixels, rounded
object HalfWidthLambda : () -> Int {
    override fun invoke() = (DisplayUtils.metrics.density * 0.5f + 0.5f).toInt()
}
