/*
 * Sets up the shared toast service once with the application and toast style 2.
 */
package com.peltelin.driver.app.third.toast

import android.app.Application
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.api.model.toast.ToastConfig

object ToastInitHelper {

    private const val TAG = "ToastInitHelper"

    @JvmStatic
    fun init(app: Application) {
        ToastService.getInstance().init(
            ToastConfig.Builder()
                .setApp(app)
                .setToastStyle(2)
                .build()
        )
    }
}
