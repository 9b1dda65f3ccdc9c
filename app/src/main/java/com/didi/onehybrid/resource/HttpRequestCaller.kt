/*
 * Performs a blocking GET for a FusionHttpRequest and wraps a 200 reply in a FusionHttpResponse,
 * returning null otherwise. DEFAULT opens an HttpURLConnection, copies the request headers through
 * HttpUtil, sets ten-second connect and read timeouts, connects, and on status 200 reads the whole
 * body into memory. Any exception is logged and swallowed, and the connection is always
 * disconnected in finally.
 */
package com.didi.onehybrid.resource

import com.didi.onehybrid.model.FusionHttpRequest
import com.didi.onehybrid.model.FusionHttpResponse
import com.didi.onehybrid.util.hundredtwentyydejbexd.FusionLog
import com.didi.onehybrid.util.HttpUtil
import java.io.ByteArrayInputStream
import java.net.HttpURLConnection
import java.net.URL

interface HttpRequestCaller {

    fun callHttpRequest(request: FusionHttpRequest): FusionHttpResponse?

    class DEFAULT : HttpRequestCaller {

        private val TAG = "HttpRequestCaller-DEFAULT"

        override fun callHttpRequest(request: FusionHttpRequest): FusionHttpResponse? {
            var connection: HttpURLConnection? = null
            var response: FusionHttpResponse? = null
            try {
                FusionLog.log(TAG, "Http Request: ${request.url}")
                val url = URL(request.url)
                connection = url.openConnection() as HttpURLConnection
                request.headers?.let { HttpUtil.setRequestHeaders(connection, it) }
                // The method is fixed to GET whatever the request holds; headers are applied
                // before this line.
                connection.requestMethod = "GET"
                connection.useCaches = true
                connection.connectTimeout = 10 * 1000
                connection.readTimeout = 10 * 1000

                connection.connect()

                FusionLog.log(TAG, "Http Response Code: ${connection.responseCode}")
                if (connection.responseCode == 200) {
                    // The body is buffered fully here because finally disconnects the connection,
                    // so the returned ByteArrayInputStream stays readable afterwards.
                    val bytes = connection.inputStream.readBytes()
                    connection.inputStream.close()

                    val code = connection.responseCode
                    val message = connection.responseMessage
                    val headers = HttpUtil.generateHeadersMap(connection.headerFields)
                    val body = ByteArrayInputStream(bytes)

                    response = FusionHttpResponse(request, code, message, headers, body, bytes)
                }
            } catch (e: Exception) {
                FusionLog.log(TAG, "Http Exception:************************ ${e.message}")
                e.printStackTrace()
            } finally {
                connection?.disconnect()
            }
            // Null for any non-200 status or any thrown exception; callers cannot tell these cases
            // apart.
            return response
        }
    }

}
