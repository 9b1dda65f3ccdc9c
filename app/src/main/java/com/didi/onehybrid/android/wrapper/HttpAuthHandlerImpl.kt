/*
 * Forwards each IHttpAuthHandler call to a wrapped Android HTTP auth handler, doing nothing when
 * none is wrapped.
 */
package com.didi.onehybrid.android.wrapper

import android.webkit.HttpAuthHandler
import com.didi.onehybrid.api.wrapper.IHttpAuthHandler

class HttpAuthHandlerImpl(val origin: HttpAuthHandler?) : IHttpAuthHandler {

    override fun useHttpAuthUsernamePassword(): Boolean {
        // A null handler yields false, so stored credentials are not reused.
        return origin?.useHttpAuthUsernamePassword() ?: false
    }

    override fun cancel() {
        origin?.cancel()
    }

    override fun proceed(username: String?, password: String?) {
        origin?.proceed(username, password)
    }

    override fun getOriginEntity(): Any? {
        return origin
    }

}
