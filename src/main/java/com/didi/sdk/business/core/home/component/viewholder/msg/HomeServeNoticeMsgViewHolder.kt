/*
 * Message card with the same layout and behaviour as HomeNormalMsgViewHolder. build inflates that
 * class's LAYOUT_ID, and the click override only calls super.
 */
package com.didi.sdk.business.core.home.component.viewholder.msg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.core.home.msg.HHHomeMsg

class HomeServeNoticeMsgViewHolder constructor(itemView: View) : HomeNormalMsgViewHolder(itemView) {

    /**
     * Calls only the parent, so card taps behave exactly as in HomeNormalMsgViewHolder.
     */
    override fun performCardClick(msgHH: HHHomeMsg) {
        super.performCardClick(msgHH)
    }

    companion object {

        fun build(layoutInflater: LayoutInflater, group: ViewGroup?): HomeServeNoticeMsgViewHolder {
            // attachToRoot is false, so group only supplies layout params.
            val view = layoutInflater.inflate(HomeNormalMsgViewHolder.LAYOUT_ID, group, false)
            return HomeServeNoticeMsgViewHolder(view)
        }
    }
}
