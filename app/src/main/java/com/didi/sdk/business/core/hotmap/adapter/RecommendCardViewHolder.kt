package com.didi.sdk.business.core.hotmap.adapter

import android.view.View
import android.widget.TextView
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo
import com.didi.sdk.business.core.hotmap.mode.RecommendListResponse

/** A hot place's card: its name; a click hands its place to the callback. */
internal class RecommendCardViewHolder(itemView: View, val callback: Callback?) : BaseViewHolder(itemView) {
    interface Callback {
        fun onRecommendCardClick(destination: MapServiceProvider.Destination)
    }

    override fun bind(item: KFPanelInfo.IMultiItemType) {
        val card = item.getData() as RecommendListResponse.RecommendCard
        itemView.findViewById<TextView>(R.id.tv_name).text = card.name
        itemView.setOnClickListener(RecommendCardClickListener(card, this, card))
    }
}
