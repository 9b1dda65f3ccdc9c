/*
 * Binds the heading row of the nearby recommendations list and tells HotMapController each time
 * the row is bound.
 */
package com.didi.sdk.business.core.hotmap.adapter

import android.view.View
import com.didi.sdk.business.core.hotmap.HotMapController
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo
import com.didi.sdk.foundation.tools.resString
import com.didi.sdk.tools.widgets.KfTextView

/**
 * Story: 附近大家都在请默认标题 item view holder
 *
 */
internal class RecommendTitleViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val tvTitle = itemView.findViewById<KfTextView>(R.id.tv_title)
    override fun bind(item: KFPanelInfo.IMultiItemType) {
        HotMapController.onRecommendTitleBound()
        // Data that is not a String, null included, falls back to the default
        // nearby-recommendation title resource.
        tvTitle.text = item.getData() as? String
                ?: resString(R.string.hh_hotmapv2_nearby_hot_recommend)
    }
}
