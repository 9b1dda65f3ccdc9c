/*
 * Shows the reward list header: a title plus a link label that gets a trailing arrow icon only
 * when a non-empty jump URL exists. bind accepts only items of type 7, throwing in debug builds
 * and logging a warning otherwise. refresh then caches the bound head. Tapping the label reads
 * that cached head, opens its URL through H5Router with an fr=1 parameter, and reports the tap.
 */
package com.didi.sdk.business.core.home.component.viewholder.reward

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.H5Router
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.core.home.HHHomeListAdapter.AbsViewHolder
import com.didi.sdk.business.core.home.HHHomeListAdapter.ItemData
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.model.HomeRewardInfo
import com.didi.sdk.business.core.home.util.HomeReportUtil
import com.didi.sdk.business.core.home.util.UrlBuilder
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView

class HomeRewardListHeaderViewHolder(itemView: View) : AbsViewHolder(itemView),
        View.OnClickListener {

    private val titleTv: KfTextView = itemView.findViewById(R.id.tv_title)

    private val allTv: KfTextView = itemView.findViewById(R.id.tv_all)

    /**
     * This field holds the last head shown, and onClick reads it, so a tap before the first
     * successful bind does nothing.
     */
    private var data: HomeRewardInfo.Data.Head? = null

    init {

        allTv.setOnClickListener(this)
    }

    override fun bind(itemData: ItemData, position: Int) {

        // 7 is the item type of the reward list header
        if (itemData.type != 7) {
            val errorMsg = "The type(${itemData.type}) mismatch, expect type is 7"
            if (AppInfoService.getInstance().isDebug()) {
                throw IllegalStateException(errorMsg)
            } else {
                LogService.getInstance().warn(errorMsg)
            }
        } else {
            // The cast assumes type 7 items always carry a HomeRewardInfo.Data.Head payload.
            refresh(itemData.data as HomeRewardInfo.Data.Head)
        }
    }

    private fun refresh(data: HomeRewardInfo.Data.Head) {

        // == calls equals, so binding an equal head again skips resetting the texts and drawables.
        if (data == this.data) {
            return
        }
        this.data = data

        titleTv.text = data.title
        // A null jumpText clears the label instead of keeping text from an earlier bind.
        allTv.text = data.jumpText ?: ""
        if (data.jumpUrl != null && !StringUtils.isEmpty(data.jumpUrl)) {
            allTv.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.hh_home_ic_home_reward_more, 0)
        } else {
            allTv.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, 0, 0)
        }
    }

    /**
     * If the cached head has no jumpUrl, nothing is opened and nothing is reported.
     */
    override fun onClick(v: View) {
        data?.jumpUrl?.let {
            val builder = UrlBuilder(it)
            builder.appendParam("fr", "1")
            H5Router.getInstance().open(itemView.context, builder.url)
            HomeReportUtil.Reward.report()
        }
    }

    companion object {
        private val LAYOUT_ID = R.layout.hh_home_layout_reward_list_header

        fun build(layoutInflater: LayoutInflater, root: ViewGroup?): HomeRewardListHeaderViewHolder {

            val itemView = layoutInflater.inflate(LAYOUT_ID, root, false)
            return HomeRewardListHeaderViewHolder(itemView)
        }
    }
}
