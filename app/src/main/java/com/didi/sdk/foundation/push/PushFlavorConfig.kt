/*
 * Merges extra push upload parameters from the push config callback into a caller's map, and asks
 * the passport service for a push ticket when a kick-off error must be handled.
 * addPushOnKickOffError resets the shared retry counter and then starts the request; a response
 * with errno 50000 triggers one more request before that code is reported. Results reach the
 * listener callback as onSuccess, or as onResult with the errno, or with -1 when handling is
 * turned off or the request fails.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.push.PushServiceProvider
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.RequestBuilder
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener
import com.google.gson.Gson

/**
 * 通知实现差异处理
 */
class PushFlavorConfig {

    companion object {

        /**
         * With MAX_RETRY at 1, the ticket request is sent at most twice: the first call, then one
         * retry after ERROR_INTERNAL.
         */
        private const val MAX_RETRY = 1
        private const val ERROR_INTERNAL = 50000

        // retries of the push ticket request after ERROR_INTERNAL
        private var mRetry = 0

        // merges the extra push upload params of the push config into map
        @JvmStatic
        fun resolvePushIdUploadParams(map: MutableMap<String, Any?>): MutableMap<String, Any?> {
            val pushIdParams = PushServiceProvider.getInstance().pushConfig.callback?.getExtraPushUploadParams()
            if (!pushIdParams.isNullOrEmpty()) {
                map.putAll(pushIdParams)
            }
            return map
        }

        @JvmStatic
        fun addPushOnKickOffError(callback: PushConnStateListener.Callback?) {
            // Resetting here gives each kick-off error its own retry; the counter is companion
            // state, so overlapping calls share it.
            mRetry = 0
            requestPushTicket(callback)
        }

        private fun requestPushTicket(callback: PushConnStateListener.Callback?) {
            // -1 tells the caller that kick-off handling is turned off in the push config, and no
            // request is sent.
            if (!PushServiceProvider.getInstance().pushConfig.needHandleKickOffError) {// not open
                callback?.onResult(-1)
                return
            }
            // The request carries a single q parameter holding JSON of the appid and ticket taken
            // from PushRuntime.
            NetRequestManager.getInstance().sendRequest(
                RequestBuilder.Builder()
                    .baseUrl(RequestEnvService.getInstance().getHost())
                    .apiName("passport/login/v5/pushTicket")
                    .param(
                        "q",
                        Gson().toJson(
                            mapOf<String, String>("appid" to PushRuntime.appId, "ticket" to PushRuntime.ticket)
                        )
                    )
                    .build(),
                object : NetRequestCallback<BaseNetResponse> {
                    override fun onReceiveResponse(id: String?, value: BaseNetResponse) {
                        // With a null callback nothing in this block runs, so the retry is skipped
                        // as well.
                        callback?.run {
                            if (value.errno == 0) {
                                onSuccess()
                            } else if (value.errno == ERROR_INTERNAL) {
                                val code = value.errno
                                // Example: a first 50000 finds mRetry 0 below 1, raises it to 1
                                // and resends; a second 50000 reports 50000.
                                if (mRetry < MAX_RETRY) {
                                    mRetry += 1
                                    requestPushTicket(callback)
                                } else {
                                    onResult(code)
                                }
                            } else {
                                onResult(value.errno)
                            }
                        }
                    }

                    override fun onReceiveError(
                        id: String?, response: BaseNetResponse?
                    ) {
                        // Transport errors report -1 and are never retried, whatever the response
                        // holds.
                        callback?.onResult(-1)
                    }
                }
            )
        }
    }
}
