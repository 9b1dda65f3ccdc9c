/*
 * Forwards grant and deny to a wrapped Android WebView permission request and reads its origin and
 * resources, returning null when none is wrapped.
 */
package com.didi.onehybrid.android.wrapper

import android.net.Uri
import android.webkit.PermissionRequest
import com.didi.onehybrid.api.wrapper.IPermissionRequest

class PermissionRequestImpl(val origin: PermissionRequest?) : IPermissionRequest {
    override fun getUri(): Uri? {
        // getUri reads the request's origin property.
        return origin?.origin
    }

    override fun getResources(): Array<String?>? {
        return origin?.resources
    }

    override fun grant(resources: Array<String?>?) {
        origin?.grant(resources)
    }

    override fun deny() {
        origin?.deny()
    }

    override fun getOriginEntity(): Any? {
        return origin
    }

}
