package com.didi.sdk.tools.utils.app

import android.content.Context

object AppUtils {
    @JvmStatic
    fun getTargetSdkVersion(context: Context): Int = context.applicationInfo.targetSdkVersion
}
