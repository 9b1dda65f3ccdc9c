/*
 * Handles the result of a distance check for a chosen POI: on either outcome it closes the
 * progress dialog, then enables or disables the listener's control.
 */
package com.didi.sdk.foundation.map

import android.content.Context
import com.didi.map.sdk.sharetrack.callback.CheckDistanceCallback
import com.didi.map.sug.business.data.POI
import com.didi.map.sug.business.distance.DistanceCheckListener
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.LogService

class DistanceCheckCallback(
    private val dialogCallback: DialogServiceProvider.Callback?,
    private val distanceChecker: SugPoiSearchManager.DistanceChecker,
    private val poi: POI,
    private val listener: DistanceCheckListener?,
    private val context: Context
) : CheckDistanceCallback {

    override fun checkDistance(distance: Int) {
        (dialogCallback?.dismiss() ?: DialogService.getInstance().dismiss())
        // Enabled only when mapService exists and its checkDistance accepts the distance; a null
        // mapService gives false.
        listener?.setEnabled(distanceChecker.mapService?.checkDistance(context, distance, distanceChecker.callback) ?: false)
    }

    override fun onFailure() {
        // Logs before dismissing, naming both the check target and the POI so the failure can be
        // traced.
        LogService.getInstance().error("Failed to check distance between ${distanceChecker.describe()} and $poi")
        (dialogCallback?.dismiss() ?: DialogService.getInstance().dismiss())
        listener?.setEnabled(false)
    }
}
