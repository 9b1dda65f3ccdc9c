package com.didi.casper.core.settings

import android.content.Context
import com.didi.casper.core.base.util.CAUtils

class CasperConfig(
        val context: Context,
        val netConfig: NetConfig = NetConfig(),
        val cacheConfig: CacheConfig = CacheConfig(context.cacheDir.absolutePath)
){
    init {
        CAUtils.init(context.applicationContext)
    }
}
