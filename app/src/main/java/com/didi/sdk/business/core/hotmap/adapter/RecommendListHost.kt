package com.didi.sdk.business.core.hotmap.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo

/** Holds the hot-map page's recommend list: the inflater of its items and the adapter that shows them. */
internal class RecommendListHost {
    lateinit var mInflater: LayoutInflater

    inner class RecommendListAdapter(private val callback: RecommendCardViewHolder.Callback?) :
        RecyclerView.Adapter<BaseViewHolder>() {
        var items: List<KFPanelInfo.IMultiItemType> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount() = items.size

        override fun getItemViewType(position: Int) = items[position].getItemType()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            if (!::mInflater.isInitialized) {
                RecommendListAdapterOnCreateViewHolderClosure(this@RecommendListHost).set(LayoutInflater.from(parent.context))
            }
            return when (viewType) {
                KFPanelInfo.TYPE_RECOMMEND_TITLE ->
                    RecommendTitleViewHolder(mInflater.inflate(R.layout.hh_hotmapv2_item_recommend_title, parent, false))
                KFPanelInfo.TYPE_BROADCAST -> BroadcastViewHolder(mInflater.inflate(R.layout.hh_hotmapv2_item_broadcast, parent, false))
                KFPanelInfo.TYPE_TOP_CARD -> TopCardViewHolder(mInflater.inflate(R.layout.hh_hotmapv2_item_top_card, parent, false))
                else -> RecommendCardViewHolder(mInflater.inflate(R.layout.hh_hotmapv2_item_recommend_card, parent, false), callback)
            }
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = holder.bind(items[position])
    }
}
