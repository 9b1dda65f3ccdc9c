package com.peltelin.driver.app.third.hybrid

import android.app.Application
import android.net.Uri
import com.didi.onehybrid.FusionEngine
import com.didi.onehybrid.FusionSettingEngine
import com.didi.onehybrid.business.hundredtwentymlftd.CompatibleBusinessAgent
import com.didi.onehybrid.offline.OfflineBundleInit
import com.didi.onehybrid.offline.OfflineBundleInterceptor
import com.didi.onehybrid.util.hundredtwentyydejbexd.FusionLog
import com.didi.onehybrid.util.hundredtwentyydejbexd.FusionLogger
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.hybrid.customer.KefuHybridModule
import com.didi.sdk.foundation.hybrid.view.SimpleFusionWebView
import com.kf.universal.base.hybrid.PayHybridModule
import com.peltelin.driver.app.ConfigCenter

/** Sets up the hybrid container at the start: its log, engine, offline bundles and the app's modules. */
object HybridInitHelper {

    @JvmStatic
    fun init(application: Application) {
        FusionLog.init(object : FusionLogger {
            override fun fusionLog(logger: String) = LogService.getInstance().info(logger)
        })
        FusionEngine.init(application, CompatibleBusinessAgent(FusionSettingEngine(object : FusionSettingEngine.SettingDelegate {
            // the app's pages: its server's and its own protocol pages' host
            override fun getWhiteHost() = listOfNotNull(Uri.parse(RequestEnvService.getInstance().host()).host,
                Uri.parse(ConfigCenter.customerServiceProtocolUrl).host)
        }), application))
        FusionEngine.getConfig().offlineMode = true
        FusionEngine.getConfig().offlineInterceptor = OfflineBundleInterceptor()
        OfflineBundleInit.init()
        FusionEngine.register(PayHybridModule.HYBRID_MODULE_NAME, PayHybridModule::class.java)
        FusionEngine.register(KefuHybridModule.NAME, KefuHybridModule::class.java)
        FusionEngine.register(SimpleFusionWebView.MODULE_NAME, SimpleFusionWebView.SizeModule::class.java)
    }
}
