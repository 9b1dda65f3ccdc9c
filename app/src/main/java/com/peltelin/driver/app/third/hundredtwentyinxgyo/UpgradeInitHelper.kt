/*
 * Sets up the upgrade service once from an Application. A config from the third-party config
 * service is used when present. Otherwise a local adapter is used that only overrides the host to
 * API_HOST.
 */
package com.peltelin.driver.app.third.hundredtwentyinxgyo

import android.app.Application
import com.didi.sdk.business.api.ThirdPartyConfigService
import com.didi.sdk.business.api.UpgradeService
import com.didi.sdk.business.api.upgrade.SimpleUpgradeConfigAdapter
import com.didi.sdk.business.api.upgrade.UpgradeConfig

object UpgradeInitHelper {

    const val API_HOST = "https://apm.vendor.example"

    @JvmStatic
    fun init(app: Application) {
        val upgradeConfig: UpgradeConfig? =
            ThirdPartyConfigService.getInstance().getUpgradeConfig(app)
        // A non-null external config wins outright, so API_HOST takes effect only when
        // getUpgradeConfig returns null.
        if (upgradeConfig != null) {
            UpgradeService.getInstance()
                .init(upgradeConfig)
        } else {
            UpgradeService.getInstance()
                .init(UpgradeConfigImpl())
        }
    }

    /**
     * Everything except the host keeps the behaviour inherited from SimpleUpgradeConfigAdapter.
     */
    private class UpgradeConfigImpl : SimpleUpgradeConfigAdapter() {
        override fun getHost(): String {
            return API_HOST
        }
    }
}
