/*
 * Patches the first SugSearchActivity created after this callback is registered on the
 * application. Through reflection, it swaps the activity's private list click listener for a
 * wrapper. On each click, the wrapper first makes sure the static distance model field holds a
 * value, then passes the click to the original listener. Other activities are ignored.
 */
package com.didi.sdk.foundation.map

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import com.didi.map.sug.business.distance.CheckDistanceModel
import com.didi.map.sug.business.view.SugSearchActivity
import com.didi.sdk.business.api.AbstractActivityLifecycleCallbacks
import com.didi.sdk.tools.utils.ReflectionUtils

class SugSearchInjector(private val application: Application, private val distanceChecker: SugPoiSearchManager.DistanceChecker)
    : AbstractActivityLifecycleCallbacks() {

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        if (activity is SugSearchActivity) {
            // Unregisters on the first match, so only the first search activity created after
            // registration is wrapped; later ones keep their own listener.
            application.unregisterActivityLifecycleCallbacks(this)
            doInject(activity, distanceChecker)
        }
    }

    // Wraps the activity's list click listener so the distance checker is set before each click is handled
    private fun doInject(activity: Activity, distanceChecker: SugPoiSearchManager.DistanceChecker) {
        // If this field is null, nothing is wrapped and clicks behave as before.
        val listener = ReflectionUtils.getField(
            activity, "mSearchListItemClickListener"
        ) as AdapterView.OnItemClickListener?
        if (listener != null) {
            ReflectionUtils.setField(activity,
                "mSearchListItemClickListener", object : AdapterView.OnItemClickListener {
                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Runs before delegating, so the original handler sees a non-null model.
                    ensureDistanceCheckerNoNull(distanceChecker)
                    listener.onItemClick(parent, view, position, id)
                }
            })
        }
    }

    // mCheckDistanceModel is a static field of SugSearchActivity
    private fun ensureDistanceCheckerNoNull(distanceChecker: SugPoiSearchManager.DistanceChecker) {
        // An existing model is left in place; only a null one is replaced.
        val current = ReflectionUtils.getField(
            SugSearchActivity::class.java, "mCheckDistanceModel"
        ) as CheckDistanceModel?
        if (current == null) ReflectionUtils.setField(
            SugSearchActivity::class.java, "mCheckDistanceModel", distanceChecker)
    }
}
