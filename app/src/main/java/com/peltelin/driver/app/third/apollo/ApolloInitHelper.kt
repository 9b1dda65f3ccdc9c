/*
 * Sets up the remote toggle service for the gulf_driver namespace, with a params provider that
 * attaches device, driver and app attributes. It also refreshes the toggles whenever the driver's
 * login state changes. The provider reads the driver and app services when it runs, so the values
 * reflect their state at that time rather than at init.
 */
package com.peltelin.driver.app.third.apollo

import android.app.Application
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.ApolloParams
import com.didi.sdk.business.api.DeviceInfoService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.ToggleService
import kotlin.jvm.JvmStatic

object ApolloInitHelper :
    DriverInfoServiceProvider.LoginStateChangedListener {
    private const val NAMESPACE = "gulf_driver"
    private const val BASE_URL = "https://as.platform.example/"

    @JvmStatic
    fun init(app: Application) {
        // This listener makes every login or logout refresh toggles, including
        // kfdriver_auto_kill_process, which the process-kill check reads.
        DriverInfoService.getInstance().addLoginStateChangedListener(this)
        ToggleService.getInstance().init(
            ApolloParams.Builder()
                .setApplication(app)
                .setBaseUrl(BASE_URL)
                .setNamespace(NAMESPACE)
                .setParamsProvider {
                    val extendParams = mutableMapOf<String, Any?>()
                    extendParams["model"] = DeviceInfoService.getInstance().getModel()
                    // A null car level or registered city is sent as an empty string, while model,
                    // app id and company id are passed exactly as returned.
                    extendParams["car_level"] = DriverInfoService.getInstance().getCarLevel() ?: ""
                    extendParams["registered_city"] =
                        DriverInfoService.getInstance().getRegisteredCity() ?: ""
                    extendParams["app_id"] = AppInfoService.getInstance().getAppId()
                    extendParams["company_id"] = AppInfoService.getInstance().getCompanyId()
                    extendParams
                }
                .build()
        )
    }

    /**
     * isLogin is ignored, so login and logout trigger the same refresh.
     */
    override fun onLoginStateChanged(isLogin: Boolean) {
        ToggleService.getInstance().refresh()
    }
}
