package com.didi.sdk.business.core.hotmap.adapter

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo
import com.didi.sdk.business.core.hotmap.mode.XHotMapInfoResponse
import com.didi.sdk.foundation.tools.UiUtils
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.GuidePop
import com.didi.sdk.tools.widgets.NetImageView

/** The hot-map page's top card: the info's icons in a row; a click on one shows its bubble. */
internal class TopCardViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val layout = itemView.findViewById<LinearLayout>(R.id.ll_top_card)

    override fun bind(item: KFPanelInfo.IMultiItemType) {
        layout.removeAllViews()
        (item.getData() as List<*>).filterIsInstance<XHotMapInfoResponse.XHotMapInfo.ExtInfo>().forEach { info ->
            val image = NetImageView(layout.context)
            image.loadImage(info.icon)
            image.setOnClickListener(BubbleClickListener(info, image, this, layout))
            layout.addView(image, LinearLayout.LayoutParams(UiUtils.dimen(R.dimen._40_dp), UiUtils.dimen(R.dimen._40_dp)))
        }
    }

    fun showBubble(bubbleText: String?, anchorView: View) {
        if (StringUtils.isEmpty(bubbleText)) {
            return
        }
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        GuidePop.Builder()
            .text(bubbleText)
            .cancelable(true)
            .maxWidth(UiUtils.dimen(R.dimen._198_dp))
            .outsideTouchable(true)
            .gravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            .build(anchorView.context)
            .show(anchorView, 0, UiUtils.dimen(R.dimen.__6_dp), location[0])
    }
}
