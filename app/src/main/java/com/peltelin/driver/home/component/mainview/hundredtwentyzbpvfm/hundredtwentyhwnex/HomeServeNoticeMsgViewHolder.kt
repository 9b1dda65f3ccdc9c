/*
 * Reuses the normal home-message card layout for serve-notice messages. build inflates
 * HomeNormalMsgViewHolder.LAYOUT_ID without attaching it to root and wraps the view in this
 * holder. Card clicks go through the parent's handling unchanged.
 */
package com.peltelin.driver.home.component.mainview.hundredtwentyzbpvfm.hundredtwentyhwnex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.core.home.component.viewholder.msg.HomeNormalMsgViewHolder
import com.didi.sdk.business.core.home.msg.HHHomeMsg

class HomeServeNoticeMsgViewHolder(itemView: View) : HomeNormalMsgViewHolder(itemView) {

    companion object {
        fun build(layoutInflater: LayoutInflater, root: ViewGroup?) : HomeServeNoticeMsgViewHolder {
            val cardView = layoutInflater.inflate(HomeNormalMsgViewHolder.LAYOUT_ID, root, false)
            return HomeServeNoticeMsgViewHolder(cardView)
        }
    }

    override fun performCardClick(msg: HHHomeMsg) {
        super.performCardClick(msg)
    }

}
