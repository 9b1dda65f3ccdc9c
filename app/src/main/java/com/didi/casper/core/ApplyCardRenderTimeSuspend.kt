/*
 * Builds a view from the manager's context for every non-null card that lacks one, as a suspending
 * step run in a coroutine scope.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.util.CardViewUtil
import kotlinx.coroutines.CoroutineScope

internal class ApplyCardRenderTimeSuspend(
    private val manager: CACasperManager,
    private val cards: List<CACasperCardModel?>?,
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        if (cards != null) {
            for (card in cards) {
                if (card == null || card.view != null) {
                    continue
                }
                card.view = CardViewUtil.createView(manager.context, card)
            }
            return Unit
        }
        // Only a null list gives null; an empty list still gives Unit.
        return null
    }
}
