/*
 * Binds a message card with a picture: build inflates the card layout, refresh fills the label,
 * title, formatted body and remote image from the message, and a click on the card hands the last
 * bound message to performCardClick.
 */
package com.peltelin.driver.home.component.mainview.hundredtwentyzbpvfm.hundredtwentyhwnex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView
import com.peltelin.driver.R
import com.peltelin.driver.home.component.mainview.viewholder.msg.AbsHomeMsgViewHolder

class HomePicMsgViewHolder(itemView: View) : AbsHomeMsgViewHolder(itemView), View.OnClickListener {

    companion object {

        private val LAYOUT_ID: Int = R.layout.hh_main_layout_home_pic_msg_cardview

        fun build(layoutInflater: LayoutInflater, group: ViewGroup?): HomePicMsgViewHolder {
            // Passing false keeps the view unattached, so the parent only supplies layout params.
            val view = layoutInflater.inflate(LAYOUT_ID, group, false)
            return HomePicMsgViewHolder(view)
        }
    }


    private val _labelView = itemView.findViewById<KfTextView>(R.id.msg_card_label_view)
    private val _titleView = itemView.findViewById<KfTextView>(R.id.tv_titlebar_title)
    private val _contentView = itemView.findViewById<KfTextView>(R.id.multiLineTextView)
    private val _picView = itemView.findViewById<NetImageView>(R.id.iv_card_with_pic)

    private var _msg: HHHomeMsg? = null

    override fun refresh(msg: HHHomeMsg) {
        // Uses equals, so an equal message skips rebinding and the image reload.
        if (_msg == msg) {
            return
        }
        _msg = msg
        // update label view
        val tag = msg.mTag
        refreshTagView(tag, _labelView)
        // update title view
        _titleView.text = msg.mTitle ?: ""
        val text = msg.mText ?: ""
        val api = AppInfoService.getInstance()
        // A null body becomes an empty string before formatting with arguments from
        // AppInfoService.
        _contentView.text = StringUtils.format(text, api.formatArgument())
        // update pic view
        _picView.loadImage(msg.mLeftPicUrl)
    }

    init {
        itemView.setOnClickListener(this)
    }


    override fun onClick(v: View) {
        val id = v.id
        // The listener is set only on itemView, so this matches card clicks.
        if (id == itemView.id) {
            // Throws if the card is clicked before the first refresh.
            performCardClick(_msg!!)
        }
    }


}
