package com.lorretro.libdynamic.casper.init

import com.lorretro.libdynamic.KfDynamicConfig

object Casper {
    fun init(config: KfDynamicConfig) = CasperInitHelper.init(config)
}
