package com.peltelin.driver.hundredtwentyydejbexd

import com.didi.sdk.business.api.OmegaTracker
import com.lorretro.libdynamic.track.DynamicTracker

class TrackDelegate : DynamicTracker.TrackerDelegate {

    override fun trackEvent(name: String, params: MutableMap<String, Any?>?) {
        OmegaTracker.getInstance().trackEvent(name, params)
    }

    override fun trackSampleEvent(eventId: String, params: Map<String, Any?>?, sampleRate: Float) {
        // the given sample rate is not used; events are always sent with rate 1
        OmegaTracker.getInstance().trackSampleEvent(eventId, params, 1f)
    }

}
