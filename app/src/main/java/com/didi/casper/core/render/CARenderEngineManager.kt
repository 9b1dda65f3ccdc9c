/*
 * Renders card models into views through named render engines and caches each result by card id,
 * so a later request with the same version can reuse it. renderView checks the cache first, then
 * resolves an engine lazily from the SDK registry and runs that engine's render on the main
 * dispatcher inside renderViewEx. When a card is rendered again, the cache entry it replaces is
 * queued in invalidCardModels until destoryInvalidCardModels detaches and destroys its view. The
 * event methods forward to the engine named by the card and target the card's own view.
 */
package com.didi.casper.core.render

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.didi.casper.core.base.protocol.CACasperManagerDelegate
import com.didi.casper.core.base.protocol.CACasperMonitor
import com.didi.casper.core.base.protocol.CALocalBridgeProtocol
import com.didi.casper.core.base.util.isNull
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.config.CACasperManagerConfig
import com.didi.casper.core.hundredtwentyydejbexd.CACasperSDKEngine
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * caLocalBridgeProtocol is handed unchanged to every engine render call.
 */
class CARenderEngineManager(
    private val config: CACasperManagerConfig,
    private val caLocalBridgeProtocol: CALocalBridgeProtocol? = null
) {
    private val renderCache = CARenderCacheManager() // 存储已经渲染的缓存
    private val invalidCardModels = CopyOnWriteArrayList<CARenderCacheModel>() // 待删除的缓存
    private val engineInstances = ConcurrentHashMap<String, CARenderEngineProtocol?>() // 管理engine的缓存

    suspend fun renderView(
        context: Context,
        cardModel: CACasperCardModel,
        casperDelegate: CACasperManagerDelegate?,
        batchCardRenderStartTimeBlock: ((CACasperCardModel, Long) -> Long)? = null,
        batchRenderDurationListener: ((CACasperCardModel, Long) -> Unit)? = null
    ): View? {
        // 1. 命中缓存且版本一致时直接返回缓存的视图
        renderCache.get(cardModel.cardId)?.let {
            // A hit needs caching enabled and an equal version; for example, cached version 3
            // against requested 4 falls through to a fresh render, and the old entry is then
            // queued for destruction. With caching disabled, entries are still written but never
            // reused.
            if (config.cacheConfig.enable && it.version == cardModel.version) {
                val renderCacheInstanceDic = mutableMapOf<String, Any>("type" to 1)
                // putAll runs after type is set, so a monitorInfo entry with the same key
                // overrides it.
                renderCacheInstanceDic.putAll(cardModel.monitorInfo)
                CACasperMonitor.track("tech_casper_monitor_instance_render_cache", renderCacheInstanceDic)
            return it.view
            }
        }

        // A null engineName resolves to no engine, which ends in the error report below.
        val renderEngine = getRenderEngineInstance(cardModel.engineName)

        if (isNull(renderEngine)) {
            CACasperMonitor.reportError(Throwable("CARenderEngineManager::renderView::" + " 没有 engineName: " + cardModel.engineName + " 类型的渲染器"))
            return null
        }

        if (renderEngine == null) {
            return null
        }

        val view = renderViewEx(cardModel) {
            renderEngine.renderView(
                context,
                cardModel,
                config,
                caLocalBridgeProtocol,
                casperDelegate,
                batchCardRenderStartTimeBlock,
                batchRenderDurationListener
            )
        }

        return view
    }

    fun destoryInvalidCardModels() {
        CACasperMonitor.log("destoryInvalidCardModels 释放资源")
        // Each queued view is detached from its parent before the engine destroys it, and
        // runCatching keeps one failed removal from stopping the loop.
        invalidCardModels.forEach {
            (it.view.parent as? ViewGroup)?.let { viewGroup ->
                runCatching {
                    viewGroup.removeView(it.view)
                }
            }

            getRenderEngineInstance(it.engineName)?.destroyView(it.view)
        }

        invalidCardModels.clear()
    }

    fun destoryResource() {
        // Cached views and queued views are destroyed through their engines before the engine map
        // is cleared, because both steps look engines up by name.
        renderCache.getAll().forEach {
            getRenderEngineInstance(it.engineName)?.destroyView(it.view)
        }
        destoryInvalidCardModels()
        engineInstances.clear()
    }

    private fun getRenderEngineInstance(engineName: String?): CARenderEngineProtocol? {
        if (engineName == null) {
            return null
        }
        // Only a successful lookup is stored, so a name unknown to the SDK is looked up again on
        // every call and keeps returning null.
        if (isNull(engineInstances[engineName])) {
            // ConcurrentHashMap 不能存放 null 值
            CACasperSDKEngine.getRenderEngineInstance(engineName)?.let {
                engineInstances[engineName] = it // 初始化engine的
            }
        }
        return engineInstances[engineName]
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    private suspend fun renderViewEx(
        cardModel: CACasperCardModel,
        renderBlock: suspend () -> View?
    ): View? {
        // 在主线程中渲染视图
        val view = withContext(Dispatchers.Main) {
            renderBlock()
        }

        // A null view leaves the cache untouched, so the previous entry stays usable. An existing
        // entry for the same cardId is queued before put replaces it.
        view?.let {
            renderCache.get(cardModel.cardId)?.let { cacheModel ->
                invalidCardModels.add(cacheModel)
            }

            renderCache.put(
                cardModel.cardId,
                CARenderCacheModel(view, cardModel.version, cardModel.engineName)
            )
        }

        return view
    }

    fun fireRootEvent(
        cardModel: CACasperCardModel?,
        methodName: String,
        params: Map<String, Any?>?
    ) {
        // A null card gives a null engineName, so no event is fired.
        getRenderEngineInstance(cardModel?.engineName)?.fireRootEvent(
            rootView = cardModel?.view,
            eventName = methodName,
            value = params
        )
    }

    fun fireGlobalEvent(
        cardModel: CACasperCardModel?,
        methodName: String,
        params: Map<String, Any?>?
    ) {
        getRenderEngineInstance(cardModel?.engineName)?.fireGlobalEvent(
            rootView = cardModel?.view, globalEventName = methodName, value = params
        )
    }

    fun fireEvent(
        cardModel: CACasperCardModel?, ref: String, methodName: String, params: Map<String, Any?>?
    ) {
        getRenderEngineInstance(cardModel?.engineName)?.fireEvent(
            rootView = cardModel?.view, ref = ref, eventName = methodName, value = params
        )
    }

    /**
     * The cache entry is dropped without being queued, and the view destroyed is the one held by
     * the card model, not the cached one.
     */
    fun destroyCardModel(cardModel: CACasperCardModel) {
        renderCache.remove(cardModel.cardId)
        getRenderEngineInstance(cardModel.engineName)?.destroyView(cardModel.view)
    }
}
