/*
 * Shows a RecyclerView list of driver tools, one row per DInfoResponse.DriverTool. The adapter
 * inflates each row, and SideBarHolder binds it: an icon, the tool name and an optional tips
 * badge. findViews must run before bind, because the holder's view fields start null. Each bind
 * also stores the tool as the row's tag and attaches the shared onClickListener.
 */
package com.didi.sdk.business.core.home.component.widgets.person

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.model.DInfoResponse
import com.didi.sdk.foundation.tools.UiUtils
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView
import com.didi.sdk.tools.widgets.recyclerview.BaseRecyclerAdapter
import com.didi.sdk.tools.widgets.recyclerview.BaseRecyclerViewHolder

class SidebarAdapter : BaseRecyclerAdapter<DInfoResponse.DriverTool, SidebarAdapter.SideBarHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SideBarHolder {
        // The parent is passed only for layout params; attachToRoot is false because RecyclerView
        // attaches the row itself.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.hh_home_layout_side_bar_item,
                parent,
                false)

        return SideBarHolder(itemView)
    }

    class SideBarHolder(itemView: View) : BaseRecyclerViewHolder<DInfoResponse.DriverTool>(itemView) {

        private var mIcon: NetImageView? = null

        private var mContent: KfTextView? = null

        private var mTipsView: KfTextView? = null

        override fun findViews(itemView: View) {
            super.findViews(itemView)
            mIcon = itemView.findViewById(R.id.icon)
            mContent = itemView.findViewById(R.id.content)
            mTipsView = itemView.findViewById(R.id.tv_tips)
        }

        override fun bind(itemData: DInfoResponse.DriverTool, position: Int) {
            itemEnabled = true

            // An empty URL shows the bundled default icon instead of a network load.
            if (itemData.mToolIconUrl.isEmpty()) {
                mIcon?.let {
                    it.setImageResource(R.drawable.hh_home_icon_go_pick_station_default)
                }
            } else {
                mIcon?.let {
                    it.loadImage(itemData.mToolIconUrl)
                }
            }

            mContent?.text = itemData.mToolName

            refreshTips(itemData)

            // Tag and listener are reset on every bind, so a recycled row always carries its
            // current tool.
            mItemView.tag = itemData
            mItemView.setOnClickListener(onClickListener)
        }

        private fun refreshTips(data:DInfoResponse.DriverTool){
            // tipsData is the same tool when tipsText is non-empty, otherwise null, which hides
            // the badge.
            val tipsData = if (!StringUtils.isEmpty(data.tipsText)) {
                    data }
                    else{ null }
            if (tipsData != null) {
                mTipsView!!.visibility = View.VISIBLE
                mTipsView!!.text = tipsData.tipsText
                // Color.BLACK is passed to colorOf as the fallback text color.
                mTipsView!!.setTextColor(
                        UiUtils.colorOf(data.tipsTextColor, Color.BLACK))

                val drawable = GradientDrawable()
                // The badge background is a left-to-right linear gradient from the start color to
                // the end color, with 10.5dp corners and a 1dp stroke.
                drawable.colors = intArrayOf(
                        UiUtils.colorOf(tipsData.tipsBgStartColor),
                        UiUtils.colorOf(tipsData.tipsBgEndColor)
                )
                drawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
                drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
                drawable.cornerRadius = UiUtils.dimen(R.dimen._10_5_dp).toFloat()
                drawable.setStroke(UiUtils.dimen(R.dimen._1_dp), UiUtils.colorOf(tipsData.tipsBgStrokeColor))

                mTipsView!!.background = drawable

            } else {
                // GONE rather than INVISIBLE frees the space and clears a badge left over on a
                // recycled row.
                mTipsView!!.visibility = View.GONE
            }

        }
    }
}
