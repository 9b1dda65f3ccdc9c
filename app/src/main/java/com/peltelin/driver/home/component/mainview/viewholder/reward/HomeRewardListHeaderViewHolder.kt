/*
 * Shows the header row of the home reward list, with a title and an optional "all" link. bind
 * accepts only items of type 7, casts their data to Head and passes it to refresh. refresh stores
 * the data in _data, and onClick later reads it from there. A click before any successful bind
 * does nothing.
 */
package com.peltelin.driver.home.component.mainview.viewholder.reward

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.H5Router
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.core.home.util.HomeTrackUtil
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.home.component.mainview.HomeListAdapter.AbsViewHolder
import com.peltelin.driver.home.component.mainview.HomeListAdapter.ItemData
import com.peltelin.driver.home.model.HomeRewardInfo
import com.peltelin.driver.util.UrlBuilder

import java.util.Objects

internal class HomeRewardListHeaderViewHolder(itemView: View) : AbsViewHolder(itemView),
        View.OnClickListener {

    companion object {
        private val LAYOUT_ID = R.layout.hh_main_layout_home_reward_list_header

        fun build(layoutInflater: LayoutInflater, root: ViewGroup?): HomeRewardListHeaderViewHolder {
            return HomeRewardListHeaderViewHolder(layoutInflater.inflate(LAYOUT_ID, root, false))
        }
    }

    private val mTitleTv = itemView.findViewById<KfTextView>(R.id.tv_title)

    /**
     * The holder registers itself as the click listener once, when it is built, so bind never has
     * to reattach it.
     */
    private val mAllTv = itemView.findViewById<KfTextView>(R.id.tv_all).apply {
        setOnClickListener(this@HomeRewardListHeaderViewHolder)
    }

    private var _data: HomeRewardInfo.Data.Head? = null

    override fun bind(itemData: ItemData, position: Int) {
        with(itemData) {
            // In debug builds error throws an IllegalStateException, so the log and return below
            // run only in other builds.
            if (getType() != 7) {
                val message = "The type(${getType()}) mismatch, expect type is 7"
                // Fails hard in debug builds, otherwise only logged
                if (AppInfoService.getInstance().isDebug()) {
                    error(message)
                }
                LogService.getInstance().log(message)
                return
            }
            refresh(getData() as HomeRewardInfo.Data.Head)
        }
    }

    private fun refresh(data: HomeRewardInfo.Data.Head) {
        // Objects.equals accepts the null _data of the first bind. Data equal to the last bound
        // value skips resetting the text and drawables.
        if (Objects.equals(data, _data)) {
            return
        }
        _data = data

        mTitleTv.text = data.title
        mAllTv.text = data.jumpText ?: ""

        val jumpUrl = data.jumpUrl
        // The arrow is cleared in the else branch because view holders are reused, and an arrow
        // from an earlier item would otherwise stay on screen.
        if (jumpUrl != null && !StringUtils.isEmpty(jumpUrl)) {
            mAllTv.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.hh_main_ic_home_reward_more,
                0
            )
        } else {
            mAllTv.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
        }
    }

    override fun onClick(v: View) {
        // Nothing has been bound yet, so there is no URL to open.
        val oData = _data ?: return
        // A null jumpUrl means no page opens and no click is tracked.
        oData.jumpUrl?.let {
            val urlBuilder = UrlBuilder(it)
            // The URL gets fr=1 appended before it is opened. The click is tracked only after the
            // page is opened.
            urlBuilder.appendParam("fr", "1")
            H5Router.getInstance()
                .open(itemView.context, urlBuilder.url)

            HomeTrackUtil.trackRewardMoreClick()
        }
    }
}
