package com.didi.casper.core.base.util

import android.content.Context
import android.content.pm.ApplicationInfo

object CAUtils {
    private var context: Context? = null

    fun init(context: Context) {
        this.context = context
    }

    fun getContext(): Context? = context

    fun isDebug(context: Context?): Boolean =
        context != null && context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}

fun isNull(any: Any?): Boolean = any == null
