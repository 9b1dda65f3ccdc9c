package com.didi.casper.core.util

import android.content.Context
import android.view.View
import com.didi.casper.core.business.model.CACasperCardModel

/** 渲染不出的卡片的占位视图：不显示，tag 为卡片 id */
object CardViewUtil {
    fun createView(context: Context, card: CACasperCardModel): View =
        View(context).apply {
            visibility = View.GONE
            tag = card.cardId
        }
}
