/*
 * Looks up the current city with a reverse-geocoding GET request and stores the answer through
 * CityLocationManager. updateCityId takes the request's host and path from the location service's
 * config and adds the device fingerprint. It adds latitude and longitude only when the driver's
 * access state is accessed and a last location exists. The response handler reads the city id and
 * name from the nested data object first and falls back to the top-level fields. It then saves the
 * city and returns its id, and each failure path ends in the callback's onFailure.
 */
package com.didi.sdk.foundation.location

import com.didi.sdk.business.api.DeviceInfoService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.LocationServiceProvider
import com.didi.sdk.business.api.LogService
import com.didi.sdk.foundation.location.model.NGeoReverseResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.NetRequestCallbackAdapter
import com.didi.sdk.foundation.net.RequestBuilder
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.StringUtils

class LocationFlavor {

    companion object {
        /**
         * 更新城市id
         */
        @JvmStatic
        fun updateCityId(callback: LocationServiceProvider.GetCityIdCallback) {
            val locationService = LocationService.getInstance()
            // Without a config there is no host or path to call, so the callback fails before any
            // request is built.
            val locationConfig = locationService.locationConfig ?: run {
                callback.onFailure()
                return
            }
            val area = locationConfig.provider?.params
            // Missing provider params fall back to empty strings and false, so the request is
            // still built and sent.
            val negReverseUrl = area?.host ?: ""
            val negReversePath = area?.path ?: ""
            val isNeedCounty = area?.isEnabled ?: false

            val requestBuilder = RequestBuilder.Builder().method(NetRequestType.GET).baseUrl(negReverseUrl).apiName(negReversePath)
                    .param("ddfp", DeviceInfoService.getInstance().ddfp)

            val accessState = DriverInfoService.getInstance().accessState
            if (accessState.isAccessed) {
                val location = LocationService.getInstance().lastLocation
                if (location != null) {
                    LogService.getInstance().log("反解城市id，账户已准入 -> 添加经纬度")
                    // is_need_county is only sent together with coordinates, so an enabled flag
                    // has no effect when the account is not accessed or no location is known.
                    if (isNeedCounty) {
                        requestBuilder.param("is_need_county", 1)
                    }
                    requestBuilder.param("lat", location.latitude)
                    requestBuilder.param("lng", location.longitude)
                } else {
                    LogService.getInstance().log("反解城市id，账户已准入 -> 添加经纬度失败")
                }
            } else {
                LogService.getInstance().log("反解城市id，账户未准入 -> 不添加经纬度")
            }
            NetRequestManager.getInstance().sendRequest(requestBuilder.build(), object : NetRequestCallbackAdapter<NGeoReverseResponse?>() {
                override fun onReceiveResponse(id: String?, result: NGeoReverseResponse?) {
                    if (null == result || result.errno != 0) {
                        callback.onFailure()
                        return
                    }

                    // Example: an empty data.cityId with a top-level cityId of "52" yields "52".
                    var cityId = if (StringUtils.isEmpty(result.data?.cityId)) {
                        result.cityId
                    } else {
                        result.data?.cityId
                    }
                    // A city id of "0" counts the same as no city, so it is never saved or
                    // returned.
                    if (StringUtils.isEmpty(cityId) || "0".equals(cityId)) {
                        callback.onFailure()
                        return
                    }

                    val cityName = if (StringUtils.isEmpty(result.data?.cityName)) {
                        result.cityName
                    } else {
                        result.data?.cityName
                    }

                    // Country, county and district code come only from the top-level fields,
                    // unlike the city id and name.
                    CityLocationManager.getInstance().saveCityInfo(result.country, cityId!!, cityName,
                            result.countyId, result.countyName, result.districtCode)

                    callback.onResult(cityId)
                }

                // A transport or server error is reported to the caller the same way as a rejected
                // response.
                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    callback.onFailure()
                }
            })
        }
    }
}
