package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemSelectorOrderBinding
import me.drakeet.multitype.ItemViewBinder

/** An order of the cyborg order card, with a divider below all but the last. */
internal class SelectorOrderViewBinder(private val mContext: Context) :
    ItemViewBinder<StateDetectSelectorOrderListResponse.SelectorOrder, SelectorOrderViewBinder.ViewHolder>() {

    class ViewHolder(val binding: HhStateDetectionItemSelectorOrderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(HhStateDetectionItemSelectorOrderBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectSelectorOrderListResponse.SelectorOrder) {
        holder.binding.txTitle.text = item.title
        holder.binding.line.visibility = if (item.showDivider) View.VISIBLE else View.INVISIBLE
    }
}
