package com.lorretro.libdynamic

import com.lorretro.libdynamic.bridge.DynamicBridge
import com.lorretro.libdynamic.casper.init.Casper
import com.lorretro.libdynamic.hummer.setup.Hummer
import com.lorretro.libdynamic.log.DynamicLogger
import com.lorretro.libdynamic.hundredtwentyydejbexd.DynamicNet

/**
 * 一个模块必要的功能可以放在这里
 */
object KfDynamic {
    fun initialize(config: KfDynamicConfig) {
        DynamicLogger.setLogDelegate(config.logDelegate)
        DynamicBridge.bridgeDelegate = config.bridgeDelegate
        DynamicNet.setCasperNet(config.casperConfig?.host)
        DynamicNet.setHummerNet(config.hummerConfig?.hummerNet)
        Hummer.init(config)
        Casper.init(config)
    }
}
