/*
 * Forwards a geolocation permission decision to the wrapped platform callback, or drops it when
 * there is none.
 */
package com.didi.onehybrid.android.hundredtwentyhwnex

import android.webkit.GeolocationPermissions
import com.didi.onehybrid.api.wrapper.IGeolocationPermissionsCallback

class GeolocationPermissionsCallbackImpl(val origin: GeolocationPermissions.Callback?): IGeolocationPermissionsCallback {

    override fun invoke(origin: String?, allow: Boolean, retain: Boolean) {
        // `this` is needed because the parameter origin hides the property.
        this.origin?.invoke(origin, allow, retain)
    }

    override fun getOriginEntity(): Any? = origin
}
