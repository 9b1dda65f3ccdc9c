/*
 * Renders a StrongInfo item as one row of a multitype-driven RecyclerView. onCreateViewHolder
 * inflates the strong-button layout binding for each new holder, and onBindViewHolder fills the
 * title and content and decides whether the action button shows. Every bind reports an exposure to
 * StateDetectTracker with type 1 and the item id. A tap on the button opens the button's url
 * through H5Router, using the Context given at construction, and then reports a click.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.strongblock.account

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.didi.sdk.business.api.H5Router
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.core.statedetection.data.StateDetectBean.StrongInfo
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemStrongButtonStateDetectLayoutBinding
import com.didi.sdk.business.core.statedetection.tracker.StateDetectTracker

import me.drakeet.multitype.ItemViewBinder

class StrongButtonViewBinder(private val mContext: Context) : ItemViewBinder<StrongInfo, StrongButtonViewBinder.ViewHolder>() {

    class ViewHolder(val binding: HhStateDetectionItemStrongButtonStateDetectLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        /**
         * Passing false leaves attaching the view to the RecyclerView.
         */
        return ViewHolder(HhStateDetectionItemStrongButtonStateDetectLayoutBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StrongInfo) {
        // This runs on every bind, so a row that scrolls back into view is reported again.
        StateDetectTracker.common(1, item.id)
        with(holder.binding) {
            val strongInfo = item
            txTitle.text = strongInfo.title
            txContent.text = strongInfo.content
            // A null button or null text counts as empty and hides the button. Both branches set
            // visibility because holders are reused.
            if(!TextUtils.isEmpty(item.button?.text)) {
                btSetting.apply {
                    visibility = View.VISIBLE
                    setTextColor(resources.getColor(R.color.white))
                    text = item.button?.text
                    setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_solid_button)
                    setOnClickListener {
                        // If the url is null, nothing opens, but the click is still tracked, with
                        // its text falling back to "".
                        item.button?.url?.let { it1 -> H5Router.instance().open(mContext, it1) }
                        StateDetectTracker.commonClick(1, item.id, item.button?.text?:"")
                    }
                }
            }else{
                holder.binding.btSetting.visibility = View.GONE
            }
        }
    }
}
