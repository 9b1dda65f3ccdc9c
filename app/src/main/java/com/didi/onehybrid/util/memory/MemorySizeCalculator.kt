/*
 * Computes a memory cache size in bytes once, at construction, from the app's memory class scaled
 * by 0.1. It falls back to 1 when the memory cache should be minimized, when there is no context,
 * or on a low-RAM device. It logs the result.
 */
package com.didi.onehybrid.util.memory

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import com.didi.onehybrid.util.OneHybridUtils
import com.didi.onehybrid.util.hundredtwentyydejbexd.FusionLog
import com.peltelin.driver.util.SystemServiceUtil

class MemorySizeCalculator(private val context: Context?) {
    private val TAG = "MemorySizeCalculator"

    //memory cache size
    val memoryCacheSize: Int

    init {
        memoryCacheSize =
                if (OneHybridUtils.shouldMinimizeMemoryCache())
                    1
                else
                    getMaxSize(context, MEMORY_CACHE_BYTES_PER_WIDTH_CARD_DP, 0.0f)
        FusionLog.log(TAG, "memoryCacheSize \uff1a $memoryCacheSize")
    }

    private fun getMaxSize(context: Context?, maxSizeMultiplier: Float, lowMemoryMaxSizeMultiplier: Float): Int {
        if (context == null) return 1

        val activityManager: ActivityManager = SystemServiceUtil.getSystemService(context, Context.ACTIVITY_SERVICE) as ActivityManager
        // memoryClass is in megabytes; e.g. 256 gives 268,435,456 bytes, and ×0.1 rounds to
        // 26,843,546.
        val memoryClassBytes = activityManager.memoryClass * 1024 * 1024
        return if (isLowMemoryDevice(activityManager)) return 1 else return Math.round(memoryClassBytes * maxSizeMultiplier)
    }

    fun isLowMemoryDevice(activityManager: ActivityManager): Boolean {
        // Before KitKat, every device counts as low memory, so the size there is 1.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            activityManager.isLowRamDevice
        else
            true
    }

    companion object {
        private const val MEMORY_CACHE_BYTES_PER_WIDTH_CARD_DP = .1f
    }
}
