/*
 * Builds one config from the application with the bridge, log and tracker delegates and hands it
 * to the dynamic engine's initialize call.
 */
package com.peltelin.driver.hundredtwentyydejbexd

import android.app.Application
import com.lorretro.libdynamic.KfDynamic
import com.lorretro.libdynamic.KfDynamicConfig

object  KfDynamicHelper {

    fun init(app: Application) {
        KfDynamic.initialize(
                KfDynamicConfig
                        .Builder(app)
                        .setBridgeDelegate(BridgeDelegate())
                        .setLogDelegate(DynamicLogDelegate())
                        .setTrackerDelegate(TrackDelegate())
                        .build()
        )
    }
}
