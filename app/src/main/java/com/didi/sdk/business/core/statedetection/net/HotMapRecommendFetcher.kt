/*
 * Turns the callback-based heat map recommendation request into a suspending call. Invoking the
 * fetcher suspends the caller, builds a request with detection type 1 and the current coordinates,
 * and gives a callback the continuation. That callback ends the suspension with either the
 * response or an exception, so the caller gets the result as a return value or a thrown error.
 */
package com.didi.sdk.business.core.statedetection.net

import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.RequestBuilder
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class HotMapRecommendFetcher : suspend (CoroutineScope) -> StateDetectHotMapRecommendResponse {
    override suspend fun invoke(scope: CoroutineScope): StateDetectHotMapRecommendResponse {
        // The caller stays suspended until one of the callback methods resumes it. Latitude and
        // longitude are read from the location service here, at invoke time, not when the fetcher
        // was created.
        return suspendCancellableCoroutine { continuation ->
            val request = RequestBuilder.Builder()
                .apiName("dHeatMapRecommend")
                .param("detection_type", 1)
                .param("lat", LocationService.getInstance().latitude)
                .param("lng", LocationService.getInstance().longitude)
                .baseUrl(RequestEnvService.getInstance().host())
                .build()

            NetRequestManager.getInstance().sendRequest(request, HotMapRecommendCallback(continuation))
        }
    }

    // Resumes the waiting coroutine with the response, or with an error when errno is not 0
    class HotMapRecommendCallback(
        private val continuation: CancellableContinuation<StateDetectHotMapRecommendResponse>
    ) : NetRequestCallback<StateDetectHotMapRecommendResponse> {

        override fun onReceiveError(requestId: String?, response: BaseNetResponse?) {
            // A failed request becomes an exception whose message is the response's errmsg, or
            // null when no response object came back.
            continuation.resumeWithException(Exception(response?.errmsg))
        }

        override fun onReceiveResponse(requestId: String?, response: StateDetectHotMapRecommendResponse?) {
            // Only a non-null body with errno 0 is returned to the suspended caller. A null body,
            // or one with errno 3 for example, makes the caller's suspended call throw instead.
            if (response != null && response.errno == 0) {
                continuation.resume(response)
            } else {
                continuation.resumeWithException(Exception(response?.errmsg))
            }
        }

    }

}
