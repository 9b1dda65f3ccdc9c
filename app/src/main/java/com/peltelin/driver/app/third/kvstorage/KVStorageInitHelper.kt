/*
 * Builds a key-value storage config and hands it to KVStorageService. The config is made from the
 * Application, a storage mode picked by SDK level, and a SharedPreferences optimization flag read
 * from a toggle. Call init before anything else uses the storage service.
 */
package com.peltelin.driver.app.third.kvstorage

import android.app.Application
import android.os.Build
import com.didi.sdk.business.api.KVStorageConfig
import com.didi.sdk.business.api.KVStorageService
import com.didi.sdk.business.api.ToggleService

object KVStorageInitHelper {

    private const val KFDRIVER_STORAGE_SWITCH_TO_MMKV = "kfdriver_storage_switch_to_mmkv"

    private const val KFDRIVER_PREFERENCES_OPTIMIZATION = "kfdriver_preferences_optimization"

    // 以下方法，将配合上述内置开关生效
    private fun shouldSwitchToMMKV(): Boolean {
        return ToggleService.getInstance().getToggle(KFDRIVER_STORAGE_SWITCH_TO_MMKV, false).allow()
    }

    /**
     * The toggle is read with a default of false, so optimization stays off unless the toggle
     * explicitly allows it.
     */
    private fun shouldOptimizeSharedPreferences(): Boolean {
        return ToggleService.getInstance().getToggle(KFDRIVER_PREFERENCES_OPTIMIZATION, false).allow()
    }

    @JvmStatic
    fun init(app: Application) {

        // Both the SDK check and the toggle are evaluated only once, when init runs. The resulting
        // config is then fixed for that init call: for example, API 29 with the toggle allowed
        // gives mode 1 with optimization on.
        KVStorageService.getInstance().init(
            KVStorageConfig.Builder().setApplication(app)
                // Android 10 uses storage mode 1, all other versions mode 2
                .setStorageMode(
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                        1
                    } else {
                        2
                    }
                )
                .setSharedPreferencesOptimization(
                    shouldOptimizeSharedPreferences()
                )
                .build()
        )
    }
}
