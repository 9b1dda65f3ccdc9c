/*
 * Reads crash details from a wrapped RenderProcessGoneDetail, using fixed fallbacks when none is
 * wrapped.
 */
package com.didi.onehybrid.android.wrapper

import android.webkit.RenderProcessGoneDetail
import com.didi.onehybrid.api.wrapper.IRenderProcessGoneDetail

class RenderProcessGoneDetailImpl(val origin: RenderProcessGoneDetail?) : IRenderProcessGoneDetail {

    override fun didCrash(): Boolean {
        // A missing detail reads as no crash.
        return origin?.didCrash() ?: false
    }

    override fun rendererPriorityAtExit(): Int {
        // Returns -1 when no detail is wrapped.
        return origin?.rendererPriorityAtExit() ?: -1;
    }

    override fun getOriginEntity(): Any? {
        return origin;
    }
}
