package com.didi.sdk.tools.utils

import android.location.Location

/** Distances on the earth's surface. */
object DistanceUtils {
    /** The straight distance in metres between two places (latitude, longitude in degrees). */
    @JvmStatic
    fun getDistance(fromLat: Double, fromLng: Double, toLat: Double, toLng: Double): Float {
        val metres = FloatArray(1)
        Location.distanceBetween(fromLat, fromLng, toLat, toLng, metres)
        return metres[0]
    }
}
