/*
 * Passes each Safe Browsing decision (show an interstitial, proceed, or go back to safety)
 * straight to the wrapped platform response; with a null origin, nothing happens.
 */
package com.didi.onehybrid.android.hundredtwentyhwnex

import android.webkit.SafeBrowsingResponse
import com.didi.onehybrid.api.wrapper.ISafeBrowsingResponse

class SafeBrowsingResponseImpl(val origin: SafeBrowsingResponse?): ISafeBrowsingResponse {

    override fun showInterstitial(allowReporting: Boolean) {
        origin?.showInterstitial(allowReporting)
    }

    override fun proceed(report: Boolean) {
        origin?.proceed(report)
    }

    override fun backToSafety(report: Boolean) {
        origin?.backToSafety(report)
    }

    override fun getOriginEntity(): Any? = origin
}
