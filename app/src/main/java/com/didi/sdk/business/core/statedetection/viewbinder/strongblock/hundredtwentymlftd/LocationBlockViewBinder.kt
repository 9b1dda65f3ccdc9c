/*
 * Shows a location-related StrongInfo entry in a multitype RecyclerView list as a title, content
 * text and a white-text solid button. onCreateViewHolder inflates the strong-button layout into a
 * ViewHolder, and onBindViewHolder fills it. Both the display and each button click are reported
 * to StateDetectTracker with code 1, and the click report also carries the button text. A click
 * calls UiUtils.show with the application context.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.strongblock.hundredtwentymlftd

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.core.statedetection.data.StateDetectBean.StrongInfo
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemStrongButtonStateDetectLayoutBinding
import com.didi.sdk.business.core.statedetection.tracker.StateDetectTracker
import com.didi.sdk.tools.utils.UiUtils
import me.drakeet.multitype.ItemViewBinder

// 定位相关
class LocationBlockViewBinder : ItemViewBinder<StrongInfo, LocationBlockViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = HhStateDetectionItemStrongButtonStateDetectLayoutBinding.inflate(
            inflater,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StrongInfo) {
        // Runs on every bind, so a row that is rebound after scrolling is tracked again.
        StateDetectTracker.track(1, item.id)
        holder.binding.txTitle.text = item.title
        holder.binding.txContent.text = item.content
        holder.binding.btSetting.run {
            visibility = View.VISIBLE
            setTextColor(resources.getColor(R.color.white))
            // A null button keeps the button visible but with no text.
            text = item.button?.text
            setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_solid_button)
            setOnClickListener {
                ContextProviderService.getInstance().appContext.let { context ->
                    UiUtils.show(context, null)
                }
                // A missing button text is tracked as an empty string.
                StateDetectTracker.track(1, item.id, item.button?.text ?: "")
            }
        }
    }

    /**
     * Keeps the binding so that binding code reaches the views directly.
     */
    class ViewHolder(val binding: HhStateDetectionItemStrongButtonStateDetectLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
}
