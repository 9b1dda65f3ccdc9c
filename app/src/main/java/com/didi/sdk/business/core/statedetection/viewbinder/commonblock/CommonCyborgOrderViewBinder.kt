/*
 * Renders an order-list card with a header and a nested vertical RecyclerView of orders; clicking
 * the header's "more" area opens the order selector. The binder owns one inner MultiTypeAdapter
 * and its backing list, so every card this instance binds feeds the same adapter. Each bind
 * refills that list from the item's orders and refreshes the adapter.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.orderselector.api.OrderSelectorApi
import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemCommonCyborgOrderCardLayoutBinding
import com.didi.sdk.business.core.statedetection.tracker.StateDetectTracker
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 订单列表卡片，点击“更多”打开订单选择器
 */
internal class CommonCyborgOrderViewBinder(private val mContext: Context) :
    ItemViewBinder<StateDetectSelectorOrderListResponse.Data, CommonCyborgOrderViewBinder.ViewHolder>() {

    /**
     * Inner adapter for the nested list; the SelectorOrder binder is registered on it during each
     * bind, before its items are set.
     */
    private val multiTypeAdapter = MultiTypeAdapter()
    /**
     * Backing list for multiTypeAdapter, reused across binds rather than replaced.
     */
    private val items = ArrayList<Any>()

    class ViewHolder(val binding: HhStateDetectionItemCommonCyborgOrderCardLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val binding = HhStateDetectionItemCommonCyborgOrderCardLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectSelectorOrderListResponse.Data) {
        // A card with null or empty orders stays as inflated: nothing is tracked, no click
        // listener is set and the nested adapter keeps whatever it held before.
        if (item.orders.isNullOrEmpty()) {
            return
        }
        StateDetectTracker.trackOrderListShow()
        // 注册适配器
        multiTypeAdapter.register(StateDetectSelectorOrderListResponse.SelectorOrder::class.java, SelectorOrderViewBinder(mContext))
        with(holder.binding) {
            ivHead.loadImage(item.iconUrl)
            txHeadMore.text = item.moreText
            moreLayout.setOnClickListener {
                StateDetectTracker.trackMoreClick()
                // as? yields null when mContext is not an Activity, and showOrderSelector then
                // receives that null.
                OrderSelectorApi.getInstance().showOrderSelector(mContext as? Activity)
            }

            recyclerView.apply {
                layoutManager = LinearLayoutManager(mContext)
                isFocusableInTouchMode = false
                adapter = multiTypeAdapter
            }

            // 除最后一项外都展示间隔虚线
            item.orders.forEachIndexed { index, order ->
                order.showDivider = index != item.orders.lastIndex
            }
            // Clearing before addAll leaves the shared list holding only this item's orders. The
            // divider loop above runs first: with three orders, indices 0 and 1 get a divider and
            // index 2 does not.
            items.clear()
            items.addAll(item.orders)
            multiTypeAdapter.items = items
            // A full refresh is used because the list was changed in place, so the adapter has no
            // finer change information.
            multiTypeAdapter.notifyDataSetChanged()
        }
    }
}
