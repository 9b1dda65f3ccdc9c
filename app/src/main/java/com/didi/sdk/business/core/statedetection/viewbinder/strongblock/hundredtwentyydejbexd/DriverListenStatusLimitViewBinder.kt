/*
 * Binds a StrongInfo item to the same layout the account binder uses, but shows only the title and
 * content. The layout's button is hidden on every bind, and the item's button data is never read.
 * Each bind also reports an exposure to StateDetectTracker with type 1 and the item id.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.strongblock.hundredtwentyydejbexd

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.didi.sdk.business.core.statedetection.data.StateDetectBean.StrongInfo
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemStrongButtonStateDetectLayoutBinding
import com.didi.sdk.business.core.statedetection.tracker.StateDetectTracker

import me.drakeet.multitype.ItemViewBinder

class DriverListenStatusLimitViewBinder : ItemViewBinder<StrongInfo, DriverListenStatusLimitViewBinder.ViewHolder>() {

    class ViewHolder(val binding: HhStateDetectionItemStrongButtonStateDetectLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        return ViewHolder(HhStateDetectionItemStrongButtonStateDetectLayoutBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StrongInfo) {
        // This fires on every bind, including re-binds of the same item while scrolling.
        StateDetectTracker.common(1, item.id)
        with(holder.binding) {
            val strongInfo = item
            txTitle.text = strongInfo.title
            txContent.text = strongInfo.content
            // The row offers no action whatever button data the item carries.
            btSetting.visibility = View.GONE
        }
    }
}
