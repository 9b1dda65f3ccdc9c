/*
 * Shows a light home message card with a title, body text and an optional action label. build
 * inflates the weak-message layout. refresh binds a message and stores it in _msg, and both click
 * paths read that stored message, so refresh must run before any click is handled.
 */
package com.peltelin.driver.home.component.mainview.hundredtwentyzbpvfm.hundredtwentyhwnex

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.H5Router
import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.app.DriverApplication
import com.peltelin.driver.home.component.mainview.viewholder.msg.AbsHomeMsgViewHolder

open class HomeWeakMsgViewHolder(itemView: View) : AbsHomeMsgViewHolder(itemView), View.OnClickListener{

    companion object {
        @JvmStatic
        protected val LAYOUT_ID = R.layout.hh_main_layout_home_weak_msg_cardview

        fun build(layoutInflater: LayoutInflater, root: ViewGroup?) : HomeWeakMsgViewHolder {
            val cardView = layoutInflater.inflate(LAYOUT_ID, root, false)
            return HomeWeakMsgViewHolder(cardView)
        }
    }

    /**
     * Last message bound by refresh. It stays null until the first refresh.
     */
    private var _msg: HHHomeMsg? = null

    private val titleView = itemView.findViewById<KfTextView>(R.id.motorcade_title)
    private val contentView = itemView.findViewById<KfTextView>(R.id.motorcade_content)
    private val clickTxt = itemView.findViewById<KfTextView>(R.id.click_txt)

    init {
        clickTxt.setOnClickListener(this)
        itemView.setOnClickListener(this)
    }

    override fun refresh(msg: HHHomeMsg) {
        // Skips rebinding when an equal message is already shown.
        if (_msg == msg) return
        this._msg = msg
        titleView.text = msg.mTitle
        contentView.text = msg.mText
        // The action label shows only when the bottom text is non-null and non-empty. Otherwise
        // GONE removes it from the layout.
        if (!TextUtils.isEmpty(msg.mBottom?.mText)) {
            clickTxt.visibility = View.VISIBLE
            clickTxt.text = msg.mBottom?.mText
        } else {
            clickTxt.visibility = View.GONE
        }
    }


    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.click_txt -> {
               // A missing bottom or URL makes the tap do nothing.
               val url = _msg?.mBottom?.mUrl
                url?.let {
                    H5Router.getInstance().openUrl(DriverApplication.getInstance(), it)
                }
            }
            itemView.id -> {
                performCardClick(_msg!!)
            }
        }
    }
}
