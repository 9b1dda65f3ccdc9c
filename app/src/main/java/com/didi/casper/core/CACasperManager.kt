package com.didi.casper.core

import android.content.Context
import com.didi.casper.core.base.protocol.CACasperManagerDelegate
import com.didi.casper.core.base.protocol.CACasperMonitor
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.config.CACasperManagerConfig
import com.didi.casper.core.render.CARenderEngineManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference

/**
 * 一个卡片容器的管理：解析卡片、逐张渲染视图，并记录批量渲染的开始时间与最长耗时
 */
class CACasperManager(
    val context: Context,
    val config: CACasperManagerConfig = CACasperManagerConfig(),
    private val delegate: CACasperManagerDelegate? = null
) {
    val renderEngineManager = CARenderEngineManager(config)
    private val renderStartTime = AtomicReference<Long?>(0L)
    private val maxRenderTime = AtomicReference<Long?>(0L)
    val sdkRenderDurationParams: MutableMap<CACasperCardModel, Long> = ConcurrentHashMap()

    val batchRenderStartTime: Long get() = renderStartTime.get() ?: 0L

    suspend fun parseCards(jsonArray: JSONArray): List<CACasperCardModel> =
        withContext(Dispatchers.Default, ParseCardsSuspend(jsonArray))

    /** 渲染卡片；渲染不出的卡片得到占位视图 */
    suspend fun renderCards(cards: List<CACasperCardModel>): List<CACasperCardModel> {
        val startBlock = RenderStartTimeRecorder(renderStartTime)
        val durationListener = MaxRenderTimeRecorder(maxRenderTime, sdkRenderDurationParams)
        for (card in cards) {
            card.view = renderEngineManager.renderView(context, card, delegate, startBlock, durationListener)
        }
        withContext(Dispatchers.Main, ApplyCardRenderTimeSuspend(this, cards))
        CACasperMonitor.log("renderCards ${cards.map(CardNameLambda)}: " +
            cards.map(ItemContentMapper(CardDescribeLambda)))
        return cards
    }

    fun cardNames(cards: List<CACasperCardModel?>): String = cards.joinToString(transform = CardDataStringLambda)
}
