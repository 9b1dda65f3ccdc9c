/*
 * Fetches cyborg orders and hot-map recommendations at the same time, then publishes whatever
 * arrived as one common-data bean on the view model. Each request is awaited on its own, and a
 * failure is logged and becomes null, so one bad request never hides the other's result. The
 * status is moved to Success only after the common data is written.
 */
package com.didi.sdk.business.core.statedetection.viewmodel

import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.core.statedetection.data.CommonDataBean
import com.didi.sdk.business.core.statedetection.data.StatusResult
import com.didi.sdk.business.core.statedetection.net.StateDetectRemoteBiz
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

class RequestCyborgOrderAndHotMapLaunch(private val viewModel: StateDetectViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // supervisorScope stops a failing child from cancelling its sibling or the caller, so the
        // exception only shows up at await(), where it is caught.
        supervisorScope {
            // Both requests run side by side; a failed one only leaves its part empty.
            val cyBorgOrderJob = async(block = CyBorgOrderJobClosure())
            val hotMapRecommendJob = async { StateDetectRemoteBiz().requestHotMapRecommend() }
            val cyborgOrder = try {
                cyBorgOrderJob.await()
            } catch (e: Exception) {
                LogService.getInstance().e("StateDetectViewModel", "cyBorgOrder:$e")
                null
            }
            val hotMapRecommend = try {
                hotMapRecommendJob.await()
            } catch (e: Exception) {
                LogService.getInstance().e("StateDetectViewModel", "hotMapRecommend:$e")
                null
            }
            viewModel._stateDetectCommonData.value =
                CommonDataBean().copy(cyborgOrder?.orderList, hotMapRecommend?.result)
            LogService.getInstance().i("StateDetectViewModel", "handlePush _stateDetectCommonData.value:${viewModel.stateDetectCommonData.value}")
            // Success is reported only when the main detection data is already present; otherwise
            // the status is left as it was.
            if (viewModel.stateDetectData.value != null) {
                viewModel._stateDetectStatus.value = StatusResult.Success
            }
        }
    }
}
