package com.didi.sdk.business.core.statedetection.viewmodel

import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse
import com.didi.sdk.business.core.statedetection.net.StateDetectRemoteBiz
import kotlinx.coroutines.CoroutineScope

internal class CyBorgOrderJobClosure : suspend (CoroutineScope) -> StateDetectSelectorOrderListResponse {
    override suspend fun invoke(scope: CoroutineScope): StateDetectSelectorOrderListResponse {
        return StateDetectRemoteBiz().requestCyborgOrder();
    }
}
