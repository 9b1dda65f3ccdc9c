package com.lorretro.libdynamic.track

/**
 * 埋点：转给宿主的 TrackerDelegate
 */
object DynamicTracker {
    var trackerDelegate: TrackerDelegate? = null

    internal fun trackEvent(name: String, params: Map<String, Any?>?) {
        trackerDelegate?.trackEvent(name, params?.toMutableMap())
    }

    interface TrackerDelegate {
        fun trackEvent(name: String, params: MutableMap<String, Any?>?)
        fun trackSampleEvent(eventId: String, params: Map<String, Any?>?, sampleRate: Float)
    }
}
