package com.didi.onehybrid.util

import com.didi.onehybrid.util.hundredtwentywcaacsk.ToggleUtils

object OneHybridUtils {
    /** Keeps the memory cache minimal when the toggle says so. */
    fun shouldMinimizeMemoryCache(): Boolean = ToggleUtils.getStatus("fusion_minimize_memory_cache")
}
