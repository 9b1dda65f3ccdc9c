/*
 * Forwards each card to the wrapped function and returns its result unchanged, null included.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel

/**
 * 通过 itemContentBlock 生成卡片内容描述
 */
internal class ItemContentMapper(
    private val itemContentBlock: (CACasperCardModel?) -> String?,
) : (CACasperCardModel?) -> String? {
    override fun invoke(card: CACasperCardModel?): String? = itemContentBlock(card)
}
