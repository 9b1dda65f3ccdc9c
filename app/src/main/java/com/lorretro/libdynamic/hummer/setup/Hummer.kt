package com.lorretro.libdynamic.hummer.setup

import com.lorretro.libdynamic.KfDynamicConfig

object Hummer {
    fun init(config: KfDynamicConfig) = HummerInitHelper.init(config)
}
