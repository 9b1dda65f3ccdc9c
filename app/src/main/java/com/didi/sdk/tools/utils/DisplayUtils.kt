package com.didi.sdk.tools.utils

import android.content.res.Resources
import android.util.DisplayMetrics

object DisplayUtils {
    @JvmStatic
    val metrics: DisplayMetrics
        get() = Resources.getSystem().displayMetrics
}
