/*
 * Fills the news broadcast card from a TopBanner: its two colors become a rounded left-to-right
 * gradient behind the card, its icon is loaded into the image view, and its title is shown as HTML
 * tinted with the app's highlight color.
 */
package com.didi.sdk.business.core.hotmap.adapter

import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.view.View
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo
import com.didi.sdk.business.core.hotmap.mode.XHotMapInfoResponse
import com.didi.sdk.business.core.hotmap.utils.ColorParser
import com.didi.sdk.foundation.tools.applyGradient
import com.didi.sdk.foundation.tools.DisplayUtils
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView

/**
 * Story: 新闻播报卡片 ViewHolder
 *
 */
internal class BroadcastViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val newsBroadcastContainer = itemView.findViewById<View>(R.id.ll_news_broadcast)
    private val newsBroadCastIcon = itemView.findViewById<NetImageView>(R.id.iv_news_broadcast_icon)
    private val newsBroadcastTv = itemView.findViewById<KfTextView>(R.id.tv_news_broadcast)
    override fun bind(item: KFPanelInfo.IMultiItemType) {
        // The safe cast gives null for any other kind of data, and the ?. reads below then pass
        // null on.
        val topBanner = item.getData() as? XHotMapInfoResponse.XHotMapInfo.TopBanner

        // Both colors must be non-empty; otherwise the container keeps the background it already
        // has.
        if (!StringUtils.isEmpty(topBanner?.backgroundColor) && !StringUtils.isEmpty(topBanner?.backgroundColorEnd)) {
            val colorStart = ColorParser.parseColor(topBanner?.backgroundColor, 1.0f)
            val colorEnd = ColorParser.parseColor(topBanner?.backgroundColorEnd, 1.0f)
            // 13dp 圆角，四个角相同
            val radius = DisplayUtils.dp2px(newsBroadcastContainer.context, 13f)
            newsBroadcastContainer.background = GradientDrawable().applyGradient(colorStart, colorEnd,
                    GradientDrawable.Orientation.LEFT_RIGHT, radius, radius, radius, radius)
        }
        newsBroadCastIcon.loadImage(topBanner?.icon, R.drawable.hh_hotmapv2_icon_broadcast_place_holder)
        // formatHtml marks up the title with the highlight color, and Html.fromHtml turns that
        // markup into styled text.
        newsBroadcastTv.text = Html.fromHtml(StringUtils.formatHtml(topBanner?.title, AppInfoService.getInstance().getHighlightColor()))
    }
}
