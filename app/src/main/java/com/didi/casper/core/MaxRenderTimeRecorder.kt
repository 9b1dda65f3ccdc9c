/*
 * Tracks the largest render duration seen so far in a shared reference, and stores that running
 * maximum against each card rather than the card's own duration.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.max

/**
 * 记录目前最大的渲染耗时
 */
internal class MaxRenderTimeRecorder(
    private val maxRenderTime: AtomicReference<Long?>,
    private val sdkRenderDurationParams: MutableMap<CACasperCardModel, Long>,
) : (CACasperCardModel, Long) -> Unit {
    override fun invoke(cardModel: CACasperCardModel, renderDuration: Long) {
        // A null reference counts as 0; for example, a current value of 120 and a duration of 80
        // keep 120.
        maxRenderTime.set(max(maxRenderTime.get() ?: 0L, renderDuration))
        sdkRenderDurationParams[cardModel] = maxRenderTime.get() ?: 0L
    }
}
