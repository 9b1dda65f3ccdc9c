/*
 * Describes a card by its name and whether its view is set; a null card prints "null" and false.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel

/**
 * 卡片描述 lambda
 */
internal object CardDescribeLambda : (CACasperCardModel?) -> String {
    override fun invoke(card: CACasperCardModel?): String =
        "${card?.cardName} view is not null: ${card?.view != null}"
}
