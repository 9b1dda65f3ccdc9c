/*
 * Reads a non-null card's name and passes a null name through unchanged.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel

/**
 * 卡片名称 lambda
 */
internal object CardNameLambda : (CACasperCardModel) -> String? {
    override fun invoke(it: CACasperCardModel): String? = it.cardName
}
