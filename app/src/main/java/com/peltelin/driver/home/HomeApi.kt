package com.peltelin.driver.home

import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.RequestBuilder
import com.peltelin.driver.home.model.HomeLocNetResponse
import com.peltelin.driver.home.model.HomePopInfo
import com.peltelin.driver.home.model.HomeRewardInfo
import com.peltelin.driver.home.model.NIndexMenuResponse

/** The home page's requests; each answers the tag NetRequestManager.cancel takes. */
object HomeApi {

    /** The index menu (the first-commit callers ask it with false: never from a cache). */
    @Suppress("UNUSED_PARAMETER")
    fun fetchIndexMenu(fromCache: Boolean, callback: NetRequestCallback<NIndexMenuResponse>): Any? =
        send("dIndexMenu/index", callback)

    fun fetchPopInfo(callback: NetRequestCallback<HomePopInfo>): Any? = send("dPopInfo/index", callback)

    fun fetchRewardInfo(callback: NetRequestCallback<HomeRewardInfo>): Any? = send("dRewardInfo/index", callback)

    fun fetchLocInfo(callback: NetRequestCallback<HomeLocNetResponse>): Any? = send("dLocInfo/index", callback)

    private fun <T> send(api: String, callback: NetRequestCallback<T>): Any? {
        val location = LocationService.getInstance()
        val request = RequestBuilder.Builder()
            .baseUrl(RequestEnvService.getInstance().host)
            .apiName(api)
            .param("token", DriverInfoService.getInstance().token.orEmpty())
            .param("city_id", location.cityId.orEmpty())
            .param("lat", location.latitude)
            .param("lng", location.longitude)
            .build()
        return NetRequestManager.getInstance().sendRequest(request, callback)
    }
}
