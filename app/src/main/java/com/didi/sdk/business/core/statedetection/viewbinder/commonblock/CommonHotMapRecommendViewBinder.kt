/*
 * Binds a hot map recommendation card in a RecyclerView: the header shows an icon and text, and a
 * nested list shows the recommendation entries. Clicking the header opens the hot map through
 * HotMapProxy. Clicking an entry reports its nav info and type to the constructor callback. Every
 * card bound by this binder shares one adapter and one item list.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.hotmap.api.HotMapProxy
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding
import com.didi.sdk.business.core.statedetection.tracker.StateDetectTracker
import com.didi.sdk.tools.widgets.NetImageView
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 通用的热力推荐
 */
class CommonHotMapRecommendViewBinder(
    private val mContext: Context,
    private val callback: ((MapServiceProvider.NavInfo?, Int) -> Unit)
) : ItemViewBinder<StateDetectHotMapRecommendResponse.RecommendData, CommonHotMapRecommendViewBinder.ViewHolder>() {

    /**
     * 数据适配器层
     */
    private val multiTypeAdapter = MultiTypeAdapter()
    /**
     * Cleared and refilled on each bind, so the most recently bound card sets what the shared
     * adapter shows.
     */
    private val items = ArrayList<Any>()

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val binding = HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: StateDetectHotMapRecommendResponse.RecommendData
    ) {
        // A null or empty list returns before tracking and binding, so the holder keeps whatever
        // it showed before.
        val list = item.recommendList ?: return
        if (list.isEmpty()) {
            return
        }

        StateDetectTracker.trackShow()

        // 注册
        multiTypeAdapter.register(StateDetectHotMapRecommendResponse.HotMapRecommendResult.RecommendItem::class.java, HotMapRecommendViewBinder(mContext) { mapInfo, type ->
            callback.invoke(mapInfo, type)
        })

        val binding = holder.binding
        NetImageView.loadImage(binding.headIcon, item.headIconUrl)
        binding.txHeadMore.text = item.headMoreText

        // 头部点击
        binding.headContainer.setOnClickListener {
            StateDetectTracker.trackHeadMoreClick()
            // If mContext is not an Activity, the safe cast passes null to open.
            HotMapProxy.getInstance().open(mContext as? Activity)
        }

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.isFocusableInTouchMode = false
        recyclerView.adapter = multiTypeAdapter

        items.clear()
        val itemSize = list.size
        val lastIndex = itemSize - 1
        // Every entry except the last gets a divider. For example, three entries give true, true,
        // false, and a single entry gets none.
        list.forEachIndexed { index, item ->
            item.showDivider = index != lastIndex
        }
        items.addAll(list)

        multiTypeAdapter.setItems(items)
        // A full refresh is needed because the item list is replaced in place rather than diffed.
        multiTypeAdapter.notifyDataSetChanged()
    }

    class ViewHolder(val binding: HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
