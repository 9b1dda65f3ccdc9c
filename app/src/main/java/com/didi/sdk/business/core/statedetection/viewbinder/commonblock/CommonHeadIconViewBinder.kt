/*
 * Shows a CommonHeadIconBean as a row in a multitype RecyclerView list. onCreateViewHolder
 * inflates the head icon layout through view binding and wraps it in a ViewHolder.
 * onBindViewHolder then loads the bean's iconUrl into that layout's headIcon view.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.statedetection.data.CommonHeadIconBean
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemCommomHeadIconBinding
import com.didi.sdk.tools.widgets.NetImageView
import me.drakeet.multitype.ItemViewBinder

/**
 * 头部icon
 */
class CommonHeadIconViewBinder : ItemViewBinder<CommonHeadIconBean, CommonHeadIconViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        // Passing parent with attachToParent false lets the row pick up the parent's layout
        // params, while RecyclerView attaches the row itself.
        val binding = HhStateDetectionItemCommomHeadIconBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CommonHeadIconBean) {
        NetImageView.loadImage(holder.binding.headIcon, item.iconUrl)
    }

    /**
     * The holder keeps the binding so each bind reaches headIcon without looking up views again.
     */
    class ViewHolder(val binding: HhStateDetectionItemCommomHeadIconBinding) : RecyclerView.ViewHolder(binding.root)
}
