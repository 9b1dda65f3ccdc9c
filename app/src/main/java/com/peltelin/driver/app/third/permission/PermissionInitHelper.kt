/*
 * Sets up the permission manager with request code 2 and a callback that, once permissions are
 * granted, registers the online-state service with its default service type, so that registration
 * waits for the grant.
 */
package com.peltelin.driver.app.third.permission

import android.app.Application
import com.didi.sdk.business.api.PermissionConfig
import com.didi.sdk.business.api.PermissionManager
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider

object PermissionInitHelper {

    @JvmStatic
    fun init(app: Application) {
        PermissionManager.getInstance().init(
            PermissionConfig.Builder()
                .setApp(app)
                .setRequestCode(2)
                .setCallback(object : PermissionConfig.Callback {
                    override fun onPermissionGranted() {
                        OnlineStateBusinessService.getInstance().register(
                            OnlineStateBusinessServiceProvider.ServiceType.getDefault()
                        )
                    }
                })
                .build()
        )
    }
}
