package com.didi.casper.core.render

import android.content.Context
import android.view.View
import com.didi.casper.core.base.protocol.CACasperManagerDelegate
import com.didi.casper.core.base.protocol.CALocalBridgeProtocol
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.config.CACasperManagerConfig

/**
 * 渲染引擎协议：由 engineName 注册到 CACasperSDKEngine
 */
interface CARenderEngineProtocol {
    suspend fun renderView(
        context: Context,
        cardModel: CACasperCardModel,
        config: CACasperManagerConfig,
        localBridge: CALocalBridgeProtocol?,
        delegate: CACasperManagerDelegate?,
        batchCardRenderStartTimeBlock: ((CACasperCardModel, Long) -> Long)?,
        batchRenderDurationListener: ((CACasperCardModel, Long) -> Unit)?
    ): View?

    fun destroyView(view: View?)

    fun fireRootEvent(rootView: View?, eventName: String, value: Map<String, Any?>?)

    fun fireGlobalEvent(rootView: View?, globalEventName: String, value: Map<String, Any?>?)

    fun fireEvent(rootView: View?, ref: String, eventName: String, value: Map<String, Any?>?)
}

object CARenderEngineFactory {
    fun createRenderEngine(clazz: Class<*>?): CARenderEngineProtocol? =
        runCatching { clazz?.getDeclaredConstructor()?.newInstance() as? CARenderEngineProtocol }.getOrNull()
}

/** 已渲染的视图及其版本 */
class CARenderCacheModel(val view: View, val version: String?, val engineName: String?)

/** 按 cardId 存放已渲染的视图 */
class CARenderCacheManager {
    private val cache = java.util.concurrent.ConcurrentHashMap<String, CARenderCacheModel>()

    fun get(cardId: String): CARenderCacheModel? = cache[cardId]

    fun put(cardId: String, model: CARenderCacheModel) {
        cache[cardId] = model
    }

    fun remove(cardId: String): CARenderCacheModel? = cache.remove(cardId)

    fun getAll(): List<CARenderCacheModel> = cache.values.toList()
}
