package com.didi.onehybrid.devmode

import java.util.concurrent.ConcurrentHashMap

/** What one web view did: its page loads and where each resource came from (see ICacheWebResource). */
class FusionRuntimeInfo {
    val sources = ConcurrentHashMap<String, Int>()
    private val extras = ConcurrentHashMap<String, Any>()
    private val record = LoadRecord()

    class LoadRecord {
        @Volatile private var url: String? = null
        @Volatile private var startTime = 0L
        fun url(): String? = url
        fun loadTime(): Long = startTime
        internal fun start(url: String) {
            this.url = url
            startTime = System.currentTimeMillis()
        }
    }

    fun loadRecord(): LoadRecord = record

    /** Parameters the page was opened with (scheme_dispatch, behavior_id, launch_state, ...). */
    fun extraParams(): MutableMap<String, Any> = extras

    fun recordPageStart(url: String) = record.start(url)

    fun markSchemeDispatched() {
        extras["scheme_dispatch"] = true
    }

    fun recordSource(url: String?, source: Int) {
        if (url != null) sources[url] = source
    }

    fun recordHit(url: String) = recordSource(url, 3)

    fun recordMiss(url: String) = recordSource(url, 4)
}
