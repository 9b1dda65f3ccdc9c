/*
 * Copies the logging, bridge, network and tracking delegates from one config into their static
 * holders, then initializes Hummer and Casper with the same config.
 */
package com.lorretro.libdynamic

import com.lorretro.libdynamic.bridge.DynamicBridge
import com.lorretro.libdynamic.casper.init.Casper
import com.lorretro.libdynamic.hummer.setup.Hummer
import com.lorretro.libdynamic.log.DynamicLogger
import com.lorretro.libdynamic.hundredtwentyydejbexd.DynamicNet
import com.lorretro.libdynamic.track.DynamicTracker

/**
 * 一个模块必要的功能可以放在这里
 */
object KfDynamic {
    fun initialize(config: KfDynamicConfig) {
        DynamicLogger.logDelegate = config.logDelegate
        DynamicBridge.bridgeDelegate = config.bridgeDelegate
        // Each network delegate stays null when its Casper or Hummer config is absent.
        DynamicNet.casperNet = config.casperConfig?.casperHttpDelegate
        DynamicNet.hummerNet = config.hummerConfig?.hummerHttpDelegate
        DynamicTracker.trackerDelegate = config.trackerDelegate
        Hummer.init(config)
        Casper.init(config)
    }
}
