/*
 * Weak message card that shows a title, a text and an optional link line. refresh fills the views
 * from an HHHomeMsg and stores it as currentMsg. onClick then reads currentMsg. A tap on the link
 * line opens the bottom URL through H5Router, and a tap on the card calls performCardClick, so
 * refresh must run before any click. The class is open, and LAYOUT_ID is protected, so subclasses
 * can reuse them.
 */
package com.didi.sdk.business.core.home.component.viewholder.msg

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.H5Router
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.didi.sdk.foundation.tools.SpiDepsApi
import com.didi.sdk.tools.widgets.KfTextView

open class HomeWeakMsgViewHolder constructor(itemView: View) : AbsHomeMsgViewHolder(itemView), View.OnClickListener {

    /**
     * Stays null until the first refresh; both refresh and onClick rely on it.
     */
    private var currentMsg: HHHomeMsg? = null

    private val titleView: KfTextView = itemView.findViewById(R.id.motorcade_title)
    private val contentView: KfTextView = itemView.findViewById(R.id.motorcade_content)
    private val clickTxt: KfTextView = itemView.findViewById(R.id.click_txt)

    init {
        clickTxt.setOnClickListener(this)
        itemView.setOnClickListener(this)
    }


    override fun refresh(msgHH: HHHomeMsg) {
        // Kotlin == calls equals, so a message equal to the one already shown is not bound again.
        if (currentMsg == msgHH) {
            return
        }
        currentMsg = msgHH
        titleView.text = msgHH.mTitle
        contentView.text = msgHH.mText
        val mBottom = msgHH.mBottom
        // Null mBottom or null text counts as empty, so the link line is hidden.
        if (!TextUtils.isEmpty(mBottom?.mText)) {
            clickTxt.visibility = View.VISIBLE
            clickTxt.text = mBottom?.mText
        } else {
            clickTxt.visibility = View.GONE
        }
    }

    override fun onClick(view: View?) {
        // Both listeners set in init send their clicks here, and the view id chooses the action.
        when (view?.id) {
            R.id.click_txt -> {
                // Without a URL the tap does nothing.
                currentMsg?.mBottom?.mUrl?.let {
                    H5Router.getInstance().openUrl(SpiDepsApi.getApp().applicationContext, it)
                }
            }
            // currentMsg must have been set by refresh, or !! throws NullPointerException.
            itemView.id -> performCardClick(currentMsg!!)
        }
    }


    companion object {
        /**
         * Subclasses can reach this layout to inflate the same card.
         */
        @JvmStatic
        protected val LAYOUT_ID = R.layout.hh_home_layout_weak_msg_cardview


        fun build(layoutInflater: LayoutInflater, group: ViewGroup?): HomeWeakMsgViewHolder {
            val view = layoutInflater.inflate(LAYOUT_ID, group, false)
            return HomeWeakMsgViewHolder(view)
        }
    }
}
