/*
 * Maps a card to its name as text, giving "null" when the card or its name is null.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel

/**
 * 卡片名称字符串 lambda
 */
internal object CardDataStringLambda : (CACasperCardModel?) -> String {
    override fun invoke(card: CACasperCardModel?): String = card?.cardName.toString()
}
