package com.peltelin.driver.home

import com.peltelin.driver.home.model.HomePageInfo

object HomeRepository {

    private var request: RequestHandler? = null

    private var pendingRequest: RequestHandler? = null

    private fun callback(callback: Callback?): Callback = object : Callback {
        override fun onRequestFinish(homePageInfo: HomePageInfo) {
            request = null
            if (callback != null) {
                callback.onRequestFinish(homePageInfo)
            }
            // Start the queued request, if any, now that the current one is done
            if (pendingRequest != null) {
                val pending: RequestHandler? = pendingRequest
                pendingRequest = null
                pending!!.performRequest()
                request = pending
            }
        }
    }
}
