package com.didi.onehybrid

import android.content.Context
import com.didi.onehybrid.api.delegate.AppRuntimeInfoDelegate
import com.didi.onehybrid.business.function.cache.WebResourceInterceptor
import com.didi.onehybrid.resource.ResourceLoader
import com.didi.onehybrid.util.hundredtwentyydejbexd.FusionLog
import com.didi.onehybrid.util.memory.MemorySizeCalculator
import java.util.concurrent.ConcurrentHashMap

/** The hybrid container's engine: its config, its resource loader and the JS bridge modules pages can call. */
class FusionEngine private constructor() {

    val loader = ResourceLoader

    class Config {
        /** Bytes of the memory cache of resources (1 = off). */
        var cacheSize = 1
        var offlineMode = false
        var offlineInterceptor: WebResourceInterceptor? = null
        val interceptors = ArrayList<WebResourceInterceptor>()
        var businessAgent: BusinessAgent? = null
        var pageLoadingSwitch = false
        /** Pages use the older cache path (ResourceCacheItem). */
        var legacyCache = false
    }

    companion object {
        @JvmStatic
        val instance = FusionEngine()
        private val config = Config()
        private var appContext: Context? = null
        private var runtimeInfoDelegate: AppRuntimeInfoDelegate? = null
        private val modules = ConcurrentHashMap<String, Class<*>>()

        @JvmStatic
        fun init(context: Context, businessAgent: BusinessAgent?) {
            appContext = context.applicationContext
            config.cacheSize = MemorySizeCalculator(context).memoryCacheSize
            config.businessAgent = businessAgent
            FusionLog.log("FusionEngine", "init, cache size ${config.cacheSize}")
        }

        @JvmStatic
        fun getConfig(): Config = config

        @JvmStatic
        fun getAppContext(): Context? = appContext

        /** Exports a module (a BaseHybridModule) to pages under its name. */
        @JvmStatic
        fun register(name: String, module: Class<*>) {
            modules[name] = module
        }

        @JvmStatic
        fun getExportModule(name: String): Class<*>? = modules[name]

        @JvmStatic
        fun setAppRuntimeInfoDelegate(delegate: AppRuntimeInfoDelegate) {
            runtimeInfoDelegate = delegate
        }
    }
}
