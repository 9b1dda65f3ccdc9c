/*
 * Handles a tap on a recommended hot-area card by sending the card's coordinates and name to the
 * view holder's callback as a destination, then reporting clickedCard to HotMapController.
 */
package com.didi.sdk.business.core.hotmap.adapter

import android.view.View
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.hotmap.HotMapController
import com.didi.sdk.business.core.hotmap.mode.RecommendListResponse

/**
 * 热区卡片点击事件
 * @Param card 热区卡片信息
 * @Param viewHolder 所属的卡片 ViewHolder
 * @Param clickedCard 点击后交给 HotMapController 的热区卡片信息
 */
internal class RecommendCardClickListener
        (
        private val card: RecommendListResponse.RecommendCard,
        private val viewHolder: RecommendCardViewHolder,
        private val clickedCard: RecommendListResponse.RecommendCard) : View.OnClickListener {

    override fun onClick(view: View?) {
        // If the holder has no callback, the destination is dropped, but the controller is still
        // notified below.
        viewHolder.callback?.onRecommendCardClick(
                MapServiceProvider.Destination(
                        card.latitude,
                        card.longitude,
                        card.name,
                        4,
                        null))

        HotMapController.onRecommendCardClicked(clickedCard)
    }

}
