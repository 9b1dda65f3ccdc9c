/*
 * Runs as a suspend function object that forwards the driver feature list to the remote update
 * request. The outcome goes to the given callback rather than being returned.
 */
package com.didi.sdk.business.core.statedetection.viewmodel

import com.didi.sdk.business.core.statedetection.net.StateDetectRemoteBiz
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.CoroutineScope

class UpdateDriverFeatureLaunch(
    private val updateFeature: List<StateDetectBean.WeakInfo.DriverFeature>?,
    private val callback: NetRequestCallback<BaseNetResponse>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Both arguments are passed through unchanged, even when null.
        StateDetectRemoteBiz().requestUpdateDriverFeature(updateFeature, callback)
    }
}
