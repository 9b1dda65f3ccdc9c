/*
 * Initializes Omega tracking, preferring a ready-made config from the third-party config service.
 * Without one, it builds a config from the request-environment hosts and app info. Both paths tag
 * every event with the global attribute source_type = 2.
 */
package com.peltelin.driver.app.third.track

import android.app.Application
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.OmegaConfig
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.ThirdPartyConfigService
import com.didichuxing.omega.sdk.init.OmegaSDK

/**
 * android 埋点初始化
 */

object TrackInitHelper {

    private const val OMEGA_VIRTUAL_PACKAGE_NAME="com.peltelin.driver.fictitious"

    @JvmStatic
    fun init(app: Application){
        val omegaConfig: OmegaConfig? = ThirdPartyConfigService.getInstance().getOmegaConfig(app)
        // An external config replaces the locally built one entirely, and the early return skips
        // the builder below.
        if (omegaConfig != null) {
            OmegaTracker.getInstance().init(omegaConfig)
            // This is repeated on the fallback path, so source_type is set no matter which config
            // was used.
            OmegaSDK.putGlobalAttr("source_type", 2)
            return
        }


        OmegaTracker.getInstance().init(
            OmegaConfig.Builder()
                .setApplication(app)
                .setMasHost(RequestEnvService.getInstance().masHost)
                .setOmegaHost(RequestEnvService.getInstance().omegaHost)
                .setParamsProvider(object : OmegaConfig.ParamsProvider {
                    // These provider methods return values that are read by the Omega config. The
                    // virtual package name is fixed, while the package name and company id are
                    // looked up on each call.
                    override fun getVirtualPackageName(): String {
                        return OMEGA_VIRTUAL_PACKAGE_NAME
                    }

                    override fun getPackageName(): String {
                        return AppInfoService.getInstance().packageName
                    }

                    override fun getCompanyId(): String {
                        return AppInfoService.getInstance().companyId
                    }

                    override fun getExtraInfo(): String {
                        return ""
                    }
                }).build()
        )
        OmegaSDK.putGlobalAttr("source_type", 2)
    }
}
