/*
 * Registers payment settings with the service configuration, then initializes the payment HTTP
 * manager with a default HttpConfig. Each getter recomputes its value on every call, so the app id
 * and device id are read when the SDK asks for them, not during init.
 */
package com.peltelin.driver.app.third.hundredtwentylcyvtam

import android.app.Application
import com.didi.payment.base.net.HttpConfig
import com.didi.payment.base.net.http.HttpManager
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.PayConfigs
import com.didi.sdk.business.api.ServiceConfig
import com.peltelin.driver.app.ConfigCenter
import com.peltelin.driver.util.Constants
import kotlin.jvm.JvmStatic

object PayInitHelper {
    @JvmStatic
    fun init(app: Application) {
        ServiceConfig.getInstance()
            .setPayConfig(object : PayConfigs.Config {
                override fun getAppId(): String = ConfigCenter.getPayAppId()

                // A device id of abc123 yields 101-abc123-001.
                override fun getProductKey(): String =
                    String.format("101-%s-001", AppInfoService.getInstance().getDeviceId())

                override fun getHost(): String = Constants.PAY_HOST

                override fun getPlatform(): Int = 2
            })
        HttpManager.getInstance().init(app, HttpConfig())
    }
}
