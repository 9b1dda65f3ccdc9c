/*
 * Declares an activity navigation contract in which every method has a default that does nothing
 * or returns an empty map, so an implementer overrides only what it needs.
 */
package com.didi.casper.core.activity

import android.app.Activity
import com.didi.casper.core.base.protocol.CAResponseCallback

interface CACasperActivityNavigationHandlerProtocol {
    /**
     * Activity, options and callback all default to null, so callers may leave out any of them.
     */
    fun push(
        activity: Activity? = null,
        options: Map<String, Any?>? = null,
        callback: CAResponseCallback? = null
    ) {
    }

    fun pop(
        activity: Activity? = null,
        options: Map<String, Any?>? = null,
        callback: CAResponseCallback? = null
    ) {
    }

    fun popToRoot(
        activity: Activity? = null,
        options: Map<String, Any?>? = null,
        callback: CAResponseCallback? = null
    ) {
    }

    fun queryInfoForActivity(activity: Activity?): Map<String, Any?> {
        return emptyMap()
    }

    fun setStatusBarStyle(activity: Activity? = null, style: String?) {}

    fun setStatusBarBgLightning(activity: Activity?) {}
}
