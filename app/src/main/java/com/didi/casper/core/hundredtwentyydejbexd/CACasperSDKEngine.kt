/*
 * Holds the global config and forwards handler and render-engine registration and lookup to
 * CAHandlerFactory. An engine is stored by name as a class and is turned into an instance through
 * CARenderEngineFactory.
 */
package com.didi.casper.core.hundredtwentyydejbexd

import com.didi.casper.core.config.CACasperConfig
import com.didi.casper.core.render.CARenderEngineFactory
import com.didi.casper.core.render.CARenderEngineProtocol

object CACasperSDKEngine {
    private lateinit var config: CACasperConfig
    /**
     * Throws UninitializedPropertyAccessException if called before initSDKEnvironmentWithConfig.
     */
    fun getCACasperConfig(): CACasperConfig {
        return config
    }
    /**
     * 初始化Casper环境
     */
    fun initSDKEnvironmentWithConfig(cfg: CACasperConfig) {
        config = cfg
    }

    fun registerRenderEngine(engineName: String, renderEngineClazz: Class<out CARenderEngineProtocol>) {
        CAHandlerFactory.registerRenderEngine(engineName, renderEngineClazz)
    }

    fun getRenderEngineInstance(engineName: String): CARenderEngineProtocol? {
        // When the name was never registered, a null class is passed to the factory.
        return CARenderEngineFactory.createRenderEngine(CAHandlerFactory.classForEngineName(engineName))
    }

    fun registerHandler(handler: Any, protocol: Class<*>) {
        CAHandlerFactory.registerHandler(handler, protocol)
    }

    fun handlerForProtocol(protocol: Class<*>): Any? {
        return CAHandlerFactory.handlerForProtocol(protocol)
    }
}
