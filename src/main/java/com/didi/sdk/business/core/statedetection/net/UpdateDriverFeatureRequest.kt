package com.didi.sdk.business.core.statedetection.net

import com.google.gson.Gson
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.statedetection.data.StateDetectData
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.core.NetRequestType
import kotlinx.coroutines.CoroutineScope

class UpdateDriverFeatureRequest (
    private val updateFeature: List<StateDetectData.Data.Feature>?,
    private val callback: NetRequestCallback<Any>
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val feature = kotlin.runCatching {
            updateFeature?.get(0)?.value()
        }

        return NetClient.getInstance().send(
            NetRequest.Builder()
            .host(RequestEnvService.getInstance().apiHost())
            .path("dUpdateDriverFeature/index")
            .requestType(NetRequestType.POST_JSON)
            .param("ticket", DriverInfoService.getInstance().ticket())
            .param("city_id", LocationService.getInstance().cityId())
            .param("access_key_id", AppInfoService.getInstance().accessKeyId())
            .param("appversion", AppInfoService.getInstance().appVersion())
            .param("update_features", Gson().toJson(updateFeature))
            .build(), callback)
    }
}
