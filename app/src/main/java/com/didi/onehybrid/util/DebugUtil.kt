package com.didi.onehybrid.util

import android.content.Context
import android.content.pm.ApplicationInfo

object DebugUtil {
    fun isDebugMode(context: Context): Boolean = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
