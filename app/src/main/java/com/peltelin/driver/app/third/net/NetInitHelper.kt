package com.peltelin.driver.app.third.net

import com.didi.sdk.business.api.AbstractApplicationLifecycleListener
import com.didi.sdk.business.api.AppLifecycle
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.ServiceFacade
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.didiglobal.carrot.hundredtwentyydejbexd.HttpDns
import com.didiglobal.carrot.hundredtwentyydejbexd.HttpDnsConfig
import com.didiglobal.carrot.hundredtwentyydejbexd.HttpDnsInterceptor
import com.didiglobal.rabbit.core.TransPolicy
import com.didiglobal.rabbit.hundredtwentyzbpvfm.Config

/**
 * At the app's start, once a process: the app's network (rabbit) resolves hosts by HTTP DNS (the batch lookup,
 * system DNS behind it), retries a request HTTP DNS's address failed, and names the driver's city.
 */
@ServiceProvider(value = [ServiceFacade::class])
class NetInitHelper : AbstractApplicationLifecycleListener() {
    override fun onCreate(appLifecycle: AppLifecycle) {
        if (HttpDns.getDns() != null) {
            return
        }
        val dns = HttpDns.init(appLifecycle.application, object : HttpDnsConfig {
            override fun isEnabled() = true
            override fun getUrl() = RequestEnvService.getInstance().resolveUrl("httpdns.example/httpdns?app=driver")
            override fun getUid() = DriverInfoService.getInstance().uid.orEmpty().ifEmpty { "0" }
            override fun getPreferredHosts() = emptyList<String>()
            override fun getBackupHosts() = emptyList<String>()
        })
        TransPolicy.setConfig(Config.Builder().setDns(dns).setInterceptor(HttpDnsInterceptor())
            .setIdentifiable { DriverInfoService.getInstance().registeredCity?.toIntOrNull() ?: 0 }.build())
    }
}
