package com.lorretro.libdynamic

import android.app.Application
import com.lorretro.libdynamic.bridge.DynamicBridge
import com.lorretro.libdynamic.casper.init.CasperConfig
import com.lorretro.libdynamic.hummer.setup.HummerConfig
import com.lorretro.libdynamic.hummer.setup.HummerInitHelper
import com.lorretro.libdynamic.log.DynamicLogger
import com.lorretro.libdynamic.track.DynamicTracker

/**
 * KfDynamic.initialize 的配置
 */
class KfDynamicConfig private constructor(builder: Builder) {
    val application: Application = builder.application
    val logDelegate: DynamicLogger.LogDelegate? = builder.logDelegate
    val bridgeDelegate: DynamicBridge.BridgeDelegate? = builder.bridgeDelegate
    val trackerDelegate: DynamicTracker.TrackerDelegate? = builder.trackerDelegate
    val casperConfig: CasperConfig? = builder.casperConfig
    val hummerConfig: HummerConfig? = builder.hummerConfig

    class Builder(internal val application: Application) {
        internal var logDelegate: DynamicLogger.LogDelegate? = null
        internal var bridgeDelegate: DynamicBridge.BridgeDelegate? = null
        internal var trackerDelegate: DynamicTracker.TrackerDelegate? = null
        internal var casperConfig: CasperConfig? = null
        internal var hummerConfig: HummerConfig? = HummerConfig(HummerInitHelper.NAME_SPACE)

        fun setLogDelegate(delegate: DynamicLogger.LogDelegate) = apply { logDelegate = delegate }
        fun setBridgeDelegate(delegate: DynamicBridge.BridgeDelegate) = apply { bridgeDelegate = delegate }
        fun setTrackerDelegate(delegate: DynamicTracker.TrackerDelegate) = apply { trackerDelegate = delegate }
        fun build() = KfDynamicConfig(this)
    }
}
