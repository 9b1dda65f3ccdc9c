/*
 * Holds three singleton Runnables that each pass cacheKey() and one more value to a track
 * function.
 */
package com.didi.sdk.business.core.broadorder.util

internal class BroadOrderTrackTasks {
    /**
     * Arguments are read when run, not when scheduled.
     */
    private object CacheTrackTask : Runnable {
        override fun run() {
            cacheTrack(cacheKey(), cacheValue())
        }
    }

    private object RemoveTrackTask : Runnable {
        override fun run() {
            removeTrack(cacheKey(), orderId())
        }
    }

    private object ClearTrackTask : Runnable {
        override fun run() {
            clearTrack(cacheKey(), orderTag())
        }
    }
}
