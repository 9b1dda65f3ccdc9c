package com.didi.sdk.foundation.map

import android.content.Context
import android.location.Location
import com.didi.map.sug.business.data.POI
import com.didi.map.sug.business.distance.CheckDistanceModel
import com.didi.map.sug.business.distance.DistanceCheckListener
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.LocationService

/** Hooks the map SDK's place search so that the place the driver picks is checked against the driver's distance. */
object SugPoiSearchManager {

    /** Judges the distance (m) to a picked place: false refuses it; the callback hears the check's end. */
    interface MapService {
        fun checkDistance(context: Context, distance: Int, callback: DialogServiceProvider.Callback?): Boolean
    }

    /** Measures the straight distance from the driver's last fix to the place; the map service judges it. */
    class DistanceChecker(val mapService: MapService?, val callback: DialogServiceProvider.Callback? = null) : CheckDistanceModel {
        override fun checkDistance(context: Context, poi: POI, listener: DistanceCheckListener?) {
            val result = DistanceCheckCallback(null, this, poi, listener, context)
            val from = LocationService.getInstance().lastLocation ?: return result.onFailure()
            val metres = FloatArray(1)
            Location.distanceBetween(from.latitude, from.longitude, poi.lat, poi.lng, metres)
            result.checkDistance(metres[0].toInt())
        }

        fun describe() = "the driver's last fix"
    }
}
