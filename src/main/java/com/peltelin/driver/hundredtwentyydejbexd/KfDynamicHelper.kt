package com.peltelin.driver.hundredtwentyydejbexd

import android.app.Application
import com.lorretro.libdynamic.DynamicConfig
import com.lorretro.libdynamic.DynamicSdk

object  KfDynamicHelper {

    fun init(app: Application) {
        DynamicSdk.initialize(
                DynamicConfig
                        .Builder(app)
                        .setBridgeDelegate(BridgeDelegate())
                        .setLogDelegate(DynamicLogDelegate())
                        .setTrackerDelegate(TrackDelegate())
                        .build()
        )
    }
}
