/*
 * Shows a home-screen message card with a tag, title, body text and picture, and forwards taps on
 * the card. build inflates the layout, the constructor looks up the four child views once and
 * registers itself as the card's click listener, refresh copies the message's fields into those
 * views, and onClick hands the last refreshed message to onItemClick.
 */
package com.didi.sdk.business.core.home.component.viewholder.msg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView

class HomePicMsgViewHolder(itemView: View) :
    HomeMsgViewHolder(itemView), View.OnClickListener {
    private val labelView: KfTextView
    private val titleView: KfTextView
    private val contentView: KfTextView
    private val picView: NetImageView
    private var msgHH: HHHomeMsg? = null

    init {
        labelView = itemView.findViewById(R.id.msg_card_label_view)
        titleView = itemView.findViewById(R.id.tv_titlebar_title)
        contentView = itemView.findViewById(R.id.multiLineTextView)
        picView = itemView.findViewById(R.id.iv_card_with_pic)
        itemView.setOnClickListener(this)
    }

    override fun refresh(msgHH: HHHomeMsg) {
        // Passing an equal message again skips rebinding, so repeated refresh calls do not reload
        // the image.
        if (this.msgHH == msgHH) {
            return
        }
        this.msgHH = msgHH

        // 标签
        val tag = msgHH.mTag
        refreshTagView(tag, labelView)

        // 标题
        val title = msgHH.mTitle ?: ""

        titleView.text = title //填充View

        // 正文内容
        val content = msgHH.mText ?: ""
        // The body is shortened by StringUtils.ellipsize to the app-wide titleMaxEms10 limit; a
        // null body becomes empty first.
        contentView.text = StringUtils.ellipsize(
            content,
            AppInfoService.getInstance().titleMaxEms10
        ) //填充View

        // 图片
        picView.loadImage(msgHH.mLeftPicUrl) //填充View
    }

    override fun onClick(v: View) {
        when (v.id) {
            // refresh must have run before the first click, because the stored message is forced
            // non-null here.
            itemView.id -> onItemClick(msgHH!!)
            else -> {}
        }
    }

    companion object {
        private val LAYOUT_ID = R.layout.hh_home_layout_pic_msg_cardview
        fun build(layoutInflater: LayoutInflater, root: ViewGroup?): HomePicMsgViewHolder {
            // Passing false inflates with root's layout parameters but leaves attaching the card
            // to the caller.
            val rootView = layoutInflater.inflate(
                LAYOUT_ID, root,
                false
            )
            return HomePicMsgViewHolder(rootView)
        }
    }
}
