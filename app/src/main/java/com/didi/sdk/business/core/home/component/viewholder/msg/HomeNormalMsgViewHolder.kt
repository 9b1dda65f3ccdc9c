/*
 * Binds one HHHomeMsg to a home message card view and routes taps on it. refresh stores the
 * message, fills the title, content, push time, tips and button, and then calls adjustSpacing,
 * which reads the visibilities those steps set. Tips come from the "third_text" field of the
 * message's extend-value JSON. Taps on the card or its button pass the stored message to the base
 * class's performCardClick or performButtonClick, so refresh must run before any tap. build
 * inflates the card layout without attaching it and wraps it in a holder.
 */
package com.didi.sdk.business.core.home.component.viewholder.msg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.component.widgets.msg.MsgCardContentView
import com.didi.sdk.business.core.home.component.widgets.msg.MsgCardTitleView
import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.didi.sdk.foundation.tools.ResUtils
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.utils.TimeUtils
import com.didi.sdk.tools.utils.setMarginTop
import com.didi.sdk.tools.widgets.KfTextView
import com.google.gson.JsonParser
import com.peltelin.driver.home.component.mainview.viewholder.msg.AbsHomeMsgViewHolder

open class HomeNormalMsgViewHolder(itemView: View) : AbsHomeMsgViewHolder(itemView), View.OnClickListener {
    companion object {
        @JvmStatic
        val LAYOUT_ID = R.layout.hh_home_layout_normal_msg_cardview

        /**
         * Width limits in ems passed to the title view's setMaxEms: one value when a button shows,
         * three values otherwise.
         */
        private const val TITLE_MAX_EMS_10 = 10
        private const val TITLE_MAX_EMS_16 = 16
        private const val TITLE_MAX_EMS_28 = 16

        /**
         * Passes attachToRoot as false, so root only supplies layout params and the caller or
         * RecyclerView attaches the view.
         */
        fun build(layoutInflater: LayoutInflater, root: ViewGroup?): HomeNormalMsgViewHolder {
            // inflate
            val view = layoutInflater.inflate(LAYOUT_ID, root, false)

            return HomeNormalMsgViewHolder(view)
        }
    }

    private var _msg: HHHomeMsg? = null

    private val _labelView = itemView.findViewById<KfTextView>(R.id.msg_card_label_view)
    private val _titleView = itemView.findViewById<MsgCardTitleView>(R.id.msg_card_title_view)
    private val _contentView = itemView.findViewById<MsgCardContentView>(R.id.msg_card_content_view)
    private val _tipsTextView = itemView.findViewById<KfTextView>(R.id.msg_card_tips_view)
    private val _timeTextView = itemView.findViewById<KfTextView>(R.id.tv_time)

    private val _btn = itemView.findViewById<KfTextView>(R.id.tv_btn)

    /**
     * The holder listens for taps on both the button and the whole card, and onClick tells them
     * apart by view id.
     */
    init {
        // init event listener
        _btn.setOnClickListener(this)

        itemView.setOnClickListener(this)
    }

    override fun refresh(msgHH: HHHomeMsg) {
        // Uses HHHomeMsg equality, so binding an equal message again leaves the views as they are
        // and skips every step below.
        if (_msg == msgHH) { return }

        this._msg = msgHH

        // refresh title
        _titleView.setTitle(msgHH.mTitle, msgHH.mSubTitle)

        // Only these two source strings switch the content view to a one-line auto-adjust mode,
        // and no branch here turns that mode back off for other messages.
        if (msgHH.mSource == "kfdriver_location_permission_home_msg" || msgHH.mSource == "hh_home_float_permission_home_msg") {
            _contentView.setTextLineAutoAdjust(1)
        }

        // refresh content(text, subText...)
        _contentView.setContent(msgHH.mText, msgHH.mSubText)

        // refresh push time
        refreshTime(msgHH.mPushTimeInSeconds)

        // refresh tips
        refreshTips(msgHH)

        // refresh button
        refreshButton(msgHH.mActionButton)

        // adjust spacing
        adjustSpacing()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The !! throws if a tap arrives before refresh has stored a message.
            itemView.id -> { performCardClick(_msg!!) }
            _btn.id -> { performButtonClick(_msg!!) }
        }
    }

    /**
     * Any parse failure, such as non-JSON text, a non-object value or a missing "third_text" key,
     * is caught by runCatching and becomes null, so the tips row is hidden instead of the bind
     * crashing.
     */
    private fun refreshTips(msg: HHHomeMsg) {
        // read tips from extend value
        val tips = kotlin.runCatching { JsonParser().parse(msg.mExtendValue).asJsonObject.get("third_text").asString }
            .getOrNull()?.takeUnless { StringUtils.isEmpty(it) }

        if (tips != null) {
            // refresh tips
            _tipsTextView.text = tips

            // show
            _tipsTextView.visibility = View.VISIBLE
        } else {
            // hide
            _tipsTextView.visibility = View.GONE
        }
    }

    private fun refreshTime(timeInSeconds: Long): KfTextView = _timeTextView.apply {
        // Zero or negative timestamps count as absent and hide the time row.
        val time = timeInSeconds.takeIf { it > 0 }

        if (time != null) {
            // format time string
            val timeStr = TimeUtils.formatTime(time * 1000L, "MM月dd日 HH:mm")

            if (timeStr != null) {
                // refresh time
                text = timeStr

                // show
                visibility = View.VISIBLE

                // Inside the inline apply block this return exits refreshTime, so the hide step
                // below runs only when there is no valid time or formatting gives null.
                return this
            }
        }

        // hide
        visibility = View.GONE
    }

    private fun refreshButton(btnInfo: HHHomeMsg.ActionButtonBean?): KfTextView = _btn.apply {
        // A missing button, null text or empty text all hide the button.
        val btnText = btnInfo?.mText?.takeUnless { StringUtils.isEmpty(it) }

        if (btnText != null) {
            // refresh
            text = btnText
            visibility = View.VISIBLE
        } else {
            // hide
            visibility = View.GONE
        }
    }

    /// 调整间距
    private fun adjustSpacing() {
        // title max ems
        if (_btn?.visibility == View.VISIBLE) {
            // Depends on refreshTime and refreshButton having already run; when the button shows,
            // the time row is hidden even if it has a valid time.
            if (_timeTextView.visibility == View.VISIBLE) {
                // 当按钮可见的时候，不显示时间
                _timeTextView.visibility = View.GONE
            }

            // 按钮可见时缩减标题宽度
            _titleView.setMaxEms(TITLE_MAX_EMS_10)
        } else {
            // 没有按钮按这个比例调整
            _titleView.setMaxEms(TITLE_MAX_EMS_16, TITLE_MAX_EMS_16, TITLE_MAX_EMS_28)
        }

        // title margin top
        when {
            // This code never changes the label view's visibility, so the margin follows whatever
            // state the layout or other code gave it: 20dp without a label and 15dp with one.
            _labelView.visibility == View.GONE -> {
                // 没有标签的时候，扩大一下顶部间距
                _titleView.setMarginTop(ResUtils.getDimenPx(R.dimen._20_dp))
            }
            else -> {
                _titleView.setMarginTop(ResUtils.getDimenPx(R.dimen._15_dp))
            }
        }
    }
}
