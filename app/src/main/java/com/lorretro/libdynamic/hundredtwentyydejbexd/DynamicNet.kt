/*
 * Routes this library's network requests to implementations the host assigns at runtime.
 * casperRequest forwards a blocking call to casperNet and returns its response. hummerRequest
 * forwards to hummerNet's request, which passes the result back through the callback. Both
 * delegates must be assigned before the requests that need them.
 */
package com.lorretro.libdynamic.hundredtwentyydejbexd

import com.didi.hummer.adapter.http.HttpCallback
import com.didi.hummer.adapter.http.IHttpAdapter
import com.didichuxing.foundation.net.MimeType
import com.didichuxing.foundation.net.http.HttpMethod
import com.didichuxing.foundation.net.rpc.http.HttpRpcResponse
import java.lang.reflect.Type

/**
 * 动态网络请求
 * 这里将需要处理的网络请求放出
 */
object DynamicNet {

    /**
     * Null until the host sets it; while null, casperRequest returns null.
     */
    var casperNet: CasperHttpDelegate? = null
    /**
     * Null until the host sets it; while null, hummerRequest does nothing.
     */
    var hummerNet: HummerHttpDelegate? = null

    interface CasperHttpDelegate {
        fun casperRequest(
            url: String,
            method: HttpMethod = HttpMethod.GET,
            queryParams: Map<String, Any?>? = null,
            params: Map<String, Any?>? = null,
            headers: Map<String, Any?>? = null,
            mimeType: MimeType? = null
        ): HttpRpcResponse
    }

    interface HummerHttpDelegate :
        IHttpAdapter {

        override fun onUrlIntercept(orgUrl: String?): String? {
            return null
        }

        /**
         * Empty default: an implementor that does not override this never invokes the callback.
         */
        override fun <T> request(
            url: String?,
            method: String?,
            timeout: Int,
            headers: Map<String?, Any?>?,
            params: Map<String?, Any?>?,
            callback: HttpCallback<T>?,
            type: Type?
        ) {

        }

    }

    internal fun casperRequest(
        url: String,
        method: HttpMethod = HttpMethod.GET,
        queryParams: Map<String, Any?>? = null,
        params: Map<String, Any?>? = null,
        headers: Map<String, Any?>? = null,
        mimeType: MimeType? = null
    ): HttpRpcResponse? {
        // The safe call returns null when no delegate is set, so callers must handle a null
        // response.
        return casperNet?.casperRequest(
            url,
            method,
            queryParams,
            params,
            headers,
            mimeType
        )
    }

    internal fun <T> hummerRequest(
        url: String?,
        method: String?,
        timeout: Int,
        headers: Map<String?, Any?>?,
        params: Map<String?, Any?>?,
        callback: HttpCallback<T>?,
        type: Type?
    ) {
        // If hummerNet is null, the callback is never invoked, and callers get no result or error.
        hummerNet?.request(
            url,
            method,
            timeout,
            headers,
            params,
            callback,
            type
        )
    }

}
