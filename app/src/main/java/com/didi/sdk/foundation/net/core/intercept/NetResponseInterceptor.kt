/*
 * Lets an implementation inspect or replace a response, either an RPC response or an OkHttp
 * response together with its call.
 */
package com.didi.sdk.foundation.net.core.intercept

import com.didichuxing.foundation.net.rpc.http.HttpRpcResponse
import okhttp3.Call
import okhttp3.Response

interface NetResponseInterceptor {

    fun interceptResponse(response: HttpRpcResponse?): HttpRpcResponse?

    fun interceptNewResponse(call: Call, response: Response?) : Response?
}
