package com.didi.casper.core.config

import android.content.Context
import com.didi.casper.core.settings.CacheConfig
import com.didi.casper.core.settings.NetConfig

/**
 * Casper SDK 环境配置（CACasperSDKEngine.initSDKEnvironmentWithConfig）
 */
open class CACasperConfig(
    val context: Context,
    val netConfig: NetConfig,
    val cacheConfig: CacheConfig
) {
    // 卡片 JS 文件缓存开关
    val fileConfig = FileConfig()

    class FileConfig(var cacheEnabled: Boolean = true)
}
