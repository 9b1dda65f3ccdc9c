package com.didi.casper.core.config

/**
 * 一个 CACasperManager 的配置；cacheConfig.enable 为渲染视图缓存开关
 */
class CACasperManagerConfig(val cacheConfig: RenderCacheConfig = RenderCacheConfig()) {
    class RenderCacheConfig(var enable: Boolean = true)
}
