/*
 * Wraps the state-detection backend calls: one callback-based check runs on the main thread, and
 * the suspend functions run on Dispatchers.IO. The order-list and hot-map-info calls build a POST
 * request from the shared base URL and the current city and coordinates. They then bridge
 * NetRequestManager's callback into a coroutine, returning the body only when errno is 0 and
 * throwing otherwise. The hot-map recommend and driver-feature calls hand their whole IO block to
 * a separate object. The class holds no fields, so no state is shared between calls.
 */
package com.didi.sdk.business.core.statedetection.net

import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.hotmap.mode.XHotMapInfoResponse
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.RequestBuilder
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.Schedulers
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class StateDetectRemoteBiz {

    /**
     * Returns at once. CheckDriverStatusTask receives the callback and is run through Schedulers
     * on the main thread, so results reach the caller only through that callback, not as a return
     * value.
     */
    fun doOrderListeningStateCheckRequest(callback: NetRequestCallback<BaseNetResponse>?) {
        Schedulers.executeOnMainThread(CheckDriverStatusTask(callback))
    }

    /**
     * HotMapRecommendFetcher is itself the suspending block that withContext runs on IO, so
     * whatever it produces is returned unchanged.
     */
    suspend fun requestHotMapRecommend(): StateDetectHotMapRecommendResponse =
        withContext(Dispatchers.IO, HotMapRecommendFetcher())

    suspend fun requestCyborgOrder(): StateDetectSelectorOrderListResponse = withContext(Dispatchers.IO) {
        // post /dGetCyborgOrderList/index
        val builder = RequestBuilder.Builder()
            .baseUrl(RequestEnvService.getInstance().baseUrl)
            .apiName("dGetCyborgOrderList/index")
            .method(NetRequestType.POST)
            .param("detection_type", 1)
            .param("order_type", 0)
            .param("scene_type", 1)
            .param("filter_type", 2)
            .param("mic_status", if (AudioRecordService.getInstance().isMicOpen) 1 else 0)
            .param("loop_type", 1)
            .param("city_id", LocationService.getInstance().cityId)
            .param("lat", LocationService.getInstance().latitude)
            .param("lng", LocationService.getInstance().longitude)
            .param("is_auto", 0)
            .param("online_status", 1)
            .param("is_need_block", 1)
            .param("origin_id", 15)
            .param("view_type", 1)
            .param("page_size", 6)
            .param("sort_type", 0)
            .param("session_id", System.currentTimeMillis())
        // Suspends until one of the two callbacks resumes the continuation. The location reads and
        // the session_id timestamp above are taken once, when the builder is made, so each call
        // sends a fresh session_id in milliseconds.
        suspendCancellableCoroutine {
            NetRequestManager.getInstance().sendRequest(builder.build(), object : NetRequestCallback<StateDetectSelectorOrderListResponse> {
                override fun onReceiveResponse(id: String?, result: StateDetectSelectorOrderListResponse?) {
                    // A body with a non-zero errno counts as a failure; a null body also fails,
                    // with an Exception whose message is null.
                    if (result != null && result.errno == 0) {
                        it.resume(result)
                    } else {
                        it.resumeWithException(Exception(result?.errmsg))
                    }
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    // Transport errors surface as an exception carrying the error body's errmsg,
                    // or a null message when no body came back.
                    it.resumeWithException(Exception(response?.errmsg))
                }
            })
        }
    }

    suspend fun requestHotMapInfo(): XHotMapInfoResponse = withContext(Dispatchers.IO) {
        // post /dHeatMapInfo: the hot-map page's news banner and top card
        val request = RequestBuilder.Builder().baseUrl(RequestEnvService.getInstance().baseUrl).apiName("dHeatMapInfo")
            .method(NetRequestType.POST).param("city_id", LocationService.getInstance().cityId)
            .param("lat", LocationService.getInstance().latitude).param("lng", LocationService.getInstance().longitude).build()
        // Uses the same bridge as the order-list request: errno 0 resumes with the body, and
        // anything else throws.
        suspendCancellableCoroutine {
            NetRequestManager.getInstance().sendRequest(request, object : NetRequestCallback<XHotMapInfoResponse> {
                override fun onReceiveResponse(id: String?, result: XHotMapInfoResponse?) =
                    if (result != null && result.errno == 0) it.resume(result) else it.resumeWithException(Exception(result?.errmsg))

                override fun onReceiveError(id: String?, response: BaseNetResponse?) = it.resumeWithException(Exception(response?.errmsg))
            })
        }
    }

    /**
     * Suspends until UpdateDriverFeatureRequest finishes on IO, then returns Unit and drops the
     * block's result. Any outcome reaches the caller only through what that request does with the
     * callback.
     */
    suspend fun requestUpdateDriverFeature(updateFeature: List<StateDetectBean.WeakInfo.DriverFeature>?, callback: NetRequestCallback<BaseNetResponse>?) {
        withContext(Dispatchers.IO, UpdateDriverFeatureRequest(updateFeature, callback))
    }
}
