/*
 * Fetches server configuration off the calling thread. doGetConfig queues a task on Schedulers.
 * That task builds a request from the given base URL and API name, a fixed version, the Android
 * type for both app and OS, and the driver's phone. It then passes the request and the optional
 * callback to NetRequestManager.
 */
package com.didi.sdk.business.config.api

import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.RequestBuilder
import com.didi.sdk.tools.utils.Schedulers
import com.didi.sdk.business.api.DriverInfoService
import com.didichuxing.foundation.rpc.annotation.ThreadType

internal class BizServerConfigBiz {
    companion object {
        private const val APP_TYPE_IOS = 1
        private const val APP_TYPE_ANDROID = 2
        private const val DEFAULT_CONFIG_VERSION = "0.1"
        /**
         * Passed to threadType, so the request layer is asked to run the callback on a worker
         * thread.
         */
        private val CALLBACK_THREAD_TYPE = ThreadType.WORKER

        /**
         * Adds a Java overload without the callback; in that case null is passed to sendRequest.
         */
        @JvmOverloads
        fun doGetConfig(baseUrl: String, apiName: String,
                        callback: NetRequestCallback<String>? = null) {
            Schedulers.execute {
                NetRequestManager.getInstance().sendRequest(
                        RequestBuilder.Builder()
                                .baseUrl(baseUrl)
                                .apiName(apiName)
                                .param("version", DEFAULT_CONFIG_VERSION)
                                .param("apptype", APP_TYPE_ANDROID)
                                .param("ostype", APP_TYPE_ANDROID)
                                .param("phone", DriverInfoService.getInstance().phone)
                                .threadType(CALLBACK_THREAD_TYPE)
                                .build(),
                        callback)
            }
        }
    }
}
