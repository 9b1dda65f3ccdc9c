/*
 * Stores the first batch render start time in a shared reference and returns the stored value on
 * every call; the card is not used.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel
import java.util.concurrent.atomic.AtomicReference

/**
 * 只记录第一次的批量渲染开始时间
 */
internal class RenderStartTimeRecorder(
    private val renderStartTime: AtomicReference<Long?>,
) : (CACasperCardModel, Long) -> Long {
    override fun invoke(card: CACasperCardModel, batchRenderStartTime: Long): Long {
        // Null and 0 both mean unset, so a later call can replace a stored 0.
        if ((renderStartTime.get() ?: 0L) == 0L) {
            renderStartTime.set(batchRenderStartTime)
        }

        return renderStartTime.get() ?: 0L
    }
}
