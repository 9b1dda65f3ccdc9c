/*
 * Configures the shared location service once with the app, source type, scene, cache and key,
 * plus a provider the service can query later. The provider answers online and serving state from
 * their own services and always returns the same params object. That object computes its host and
 * update interval on each call, so the interval follows the toggle through getUpdateCityInterval.
 */
package com.peltelin.driver.app.third.location

import android.app.Application
import com.didi.sdk.business.api.LocationConfig
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.foundation.protobuf.SourceType

object LocationInitHelper {

    private const val DRIVER_UPDATE_CITY_ID_CONFIG = "hh_driver_update_city_id_config"
    private const val PARAM_TIME_INTERVAL = "time_interval"
    private const val DEFAULT_CITY_ID_UPDATE_INTERVAL = 20L

    /**
     * A single instance returned by every getParams call. Its host and interval are looked up when
     * asked, so changes to the request environment or the toggle show up without rebuilding the
     * config.
     */
    private val mCityUpdateProvider = object : LocationConfig.Provider.Params {
        override fun getPath(): String {
            return "dGeoReverse/index"
        }

        override fun getHost(): String {
            return RequestEnvService.getInstance().getHost()
        }

        override fun getInterval(): Long {
            return getUpdateCityInterval()
        }

        override fun isEnabled(): Boolean {
            return false
        }
    }

    @JvmStatic
    fun init(app: Application) {
        LocationService.getInstance().init(
            LocationConfig.Builder()
                .setApp(app)
                .setSourceType(SourceType.SourceTypeHonghu)
                .setScene("gs")
                .setEnableCache(true)
                .setKey("driver_key")
                .setProvider(object : LocationConfig.Provider {
                    override fun getParams(): LocationConfig.Provider.Params {
                        return mCityUpdateProvider
                    }

                    // Online and serving states are read live from their services on each call
                    // rather than stored here.
                    override fun isOnline(): Boolean {
                        return OnlineStateBusinessService.getInstance().isOnline
                    }

                    override fun isServing(): Boolean {
                        return OrderServingService.getInstance().isServing
                    }
                })
                .build()
        )
    }

    // The toggle holds the interval in minutes; the result is in milliseconds.
    @JvmStatic
    fun getUpdateCityInterval(): Long {
        // Stays null when the toggle is not allowed or has no experiment, which sends the code to
        // the default below.
        var interval: Long? = null
        val toggle = ToggleService.getInstance().getToggle(DRIVER_UPDATE_CITY_ID_CONFIG)
        if (toggle.allow()) {
            val config = toggle.getExperiment()
            interval = config?.getParam(PARAM_TIME_INTERVAL, 0L)
        }
        // A missing, zero or negative value falls back to 20 minutes. For example, with the toggle
        // off the result is 20 * 60 * 1000 = 1,200,000 ms, and a parameter of 5 gives 300,000 ms.
        if (interval == null || interval <= 0) {
            interval = DEFAULT_CITY_ID_UPDATE_INTERVAL
        }
        return interval * 60 * 1000
    }
}
