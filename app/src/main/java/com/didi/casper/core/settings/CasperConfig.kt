/*
 * Passes default network settings and a disk cache in the app cache directory on to
 * CACasperConfig.
 */
package com.didi.casper.core.settings

import android.content.Context
import com.didi.casper.core.base.util.CAUtils
import com.didi.casper.core.config.CACasperConfig

class CasperConfig(
        context: Context,
        netConfig: NetConfig = NetConfig(),
        cacheConfig: CacheConfig = CacheConfig(context.cacheDir.absolutePath)
) : CACasperConfig(context, netConfig, cacheConfig) {
    /**
     * Gives CAUtils the application context rather than the context passed in.
     */
    init {
        CAUtils.init(context.applicationContext)
    }
}
