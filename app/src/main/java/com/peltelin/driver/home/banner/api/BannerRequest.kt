package com.peltelin.driver.home.banner.api

import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.RequestBuilder
import com.peltelin.driver.splash.model.BannerResponse

/** Asks the server for the home's popup banners; an answer with an errno is an error. */
object BannerRequest {
    @JvmStatic
    fun requestBanner(isFirstLaunch: Boolean, callback: NetRequestCallback<ArrayList<BannerResponse.Data>>): Any? {
        val request = RequestBuilder.Builder()
            .baseUrl(RequestEnvService.getInstance().host)
            .apiName("dPopupBanner/index")
            .param("token", DriverInfoService.getInstance().token.orEmpty())
            .param("city_id", LocationService.getInstance().cityId.orEmpty())
            .param("is_first_launch", if (isFirstLaunch) 1 else 0)
            .build()
        return NetRequestManager.getInstance().sendRequest(request, object : NetRequestCallback<BannerResponse> {
            override fun onReceiveResponse(requestId: String?, value: BannerResponse?) {
                if (value == null || value.errno != 0) {
                    callback.onReceiveError(requestId, value ?: BannerResponse())
                } else {
                    callback.onReceiveResponse(requestId, value.data ?: ArrayList())
                }
            }

            override fun onReceiveError(requestId: String?, response: BaseNetResponse) = callback.onReceiveError(requestId, response)
        })
    }
}
