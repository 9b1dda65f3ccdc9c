package com.didi.sdk.business.core.statedetection.viewmodel

import com.didi.sdk.business.core.statedetection.net.StateDetectRemoteBiz
import com.didi.sdk.foundation.net.ResponseListener
import kotlinx.coroutines.CoroutineScope

class UpdateDriverFeatureLaunch(
    private val updateFeature: List<DriverFeatureInfoModel?>,
    private val callback: ResponseListener<StateDetectBaseResponse?>?
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        StateDetectRemoteBiz().requestUpdateDriverFeature(updateFeature, callback)
    }
}
