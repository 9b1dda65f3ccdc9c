package com.didi.onehybrid.util

import java.util.concurrent.CopyOnWriteArrayList

/** Tells its listeners after each garbage collection: a sentinel object that, when collected, leaves another. */
object GcMonitor {
    private val listeners = CopyOnWriteArrayList<Runnable>()

    init {
        Sentinel()
    }

    fun addListener(listener: Runnable) {
        listeners.add(listener)
    }

    private class Sentinel {
        protected fun finalize() {
            listeners.forEach { runCatching { it.run() } }
            Sentinel()
        }
    }
}
