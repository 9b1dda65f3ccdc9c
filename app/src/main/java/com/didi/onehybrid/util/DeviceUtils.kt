package com.didi.onehybrid.util

import android.app.ActivityManager
import android.content.Context
import com.didi.onehybrid.FusionEngine

object DeviceUtils {
    /** Whether the system is short of memory now. */
    fun isLowMemory(): Boolean {
        val manager = FusionEngine.getAppContext()?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            ?: return false
        return ActivityManager.MemoryInfo().also { manager.getMemoryInfo(it) }.lowMemory
    }
}
