/*
 * Handles a tap by passing the ExtInfo's bubbleText and the given NetImageView to the owning
 * TopCardViewHolder's showBubble, which displays that text for the image.
 */
package com.didi.sdk.business.core.hotmap.adapter

import android.view.View
import android.widget.LinearLayout
import com.didi.sdk.business.core.hotmap.mode.XHotMapInfoResponse
import com.didi.sdk.tools.widgets.NetImageView

internal class BubbleClickListener(val info: XHotMapInfoResponse.XHotMapInfo.ExtInfo, val image: NetImageView, val outer: TopCardViewHolder, val layout: LinearLayout) : View.OnClickListener {
    override fun onClick(v: View?) {
        val bubbleText = info.bubbleText

        outer.showBubble(bubbleText, image)

    }
}
