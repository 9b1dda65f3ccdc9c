/*
 * Posts the driver's updated feature list to the API host, together with the ticket, city id,
 * access key and app version read from the app's service singletons. Invoking it sends the request
 * right away and returns whatever the request manager returns. The outcome reaches the optional
 * callback.
 */
package com.didi.sdk.business.core.statedetection.net

import com.google.gson.Gson
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.RequestBuilder
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.core.NetRequestType
import kotlinx.coroutines.CoroutineScope

class UpdateDriverFeatureRequest (
    private val updateFeature: List<StateDetectBean.WeakInfo.DriverFeature>?,
    private val callback: NetRequestCallback<BaseNetResponse>?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val feature = kotlin.runCatching {
            updateFeature?.get(0)?.value
        }

        // This request uses apiHost() rather than the host() used by the other state-detection
        // requests, and it uses the POST_JSON request type.
        return NetRequestManager.getInstance().sendRequest(
            RequestBuilder.Builder()
            .baseUrl(RequestEnvService.getInstance().apiHost())
            .apiName("dUpdateDriverFeature/index")
            .method(NetRequestType.POST_JSON)
            .param("ticket", DriverInfoService.getInstance().ticket())
            .param("city_id", LocationService.getInstance().cityId)
            .param("access_key_id", AppInfoService.getInstance().accessKeyId)
            .param("appversion", AppInfoService.getInstance().appVersion)
            .param("update_features", Gson().toJson(updateFeature))
            .build(), callback)
    }
}
