/*
 * Merges a caller-supplied map of global parameters into the parameters of each request this
 * handler receives.
 */
package com.didi.sdk.foundation.apollo.hundredtwentyydejbexd

import com.didichuxing.apollo.sdk.net.RequestHandler
import com.didichuxing.apollo.sdk.net.RequestParams

/**
 * 将全局参数合并进每次请求的参数中
 */
internal class RequestHandlerImpl(private val globalParamsGetter : () -> Map<String, Any>) : RequestHandler() {
    override fun handleRequestParams(requestParams: RequestParams) {
        // Calls the getter on every request, so changed global values apply without rebuilding
        // this handler.
        requestParams.params.putAll(globalParamsGetter.invoke())
    }
}
