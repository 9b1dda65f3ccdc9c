package com.didi.onehybrid.business.callback

import com.didi.onehybrid.api.delegate.AppRuntimeInfoDelegate

/** The container's own runtime-info delegate, set once a page has reported its performance. */
class FusionCallback private constructor() : AppRuntimeInfoDelegate {
    companion object {
        private val INSTANCE = FusionCallback()

        @JvmStatic
        fun getInstance(): FusionCallback = INSTANCE
    }
}
