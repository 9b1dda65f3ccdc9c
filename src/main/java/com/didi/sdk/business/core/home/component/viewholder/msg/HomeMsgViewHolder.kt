/*
 * Base view holder for message cards in the home list. bind accepts only item types 3, 20, 5 and
 * 6; it casts their data to HHHomeMsg and passes it to the subclass's refresh. Any other type is
 * ignored in release builds and throws in debug builds. Subclasses call refreshTagView to show or
 * hide a tag label. The click helpers open the message through MsgJumpHelper with a jump-type
 * code, then send a "home" statistics event.
 */
package com.didi.sdk.business.core.home.component.viewholder.msg

import android.view.View
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.core.home.HHHomeListAdapter.AbsViewHolder
import com.didi.sdk.business.core.home.HHHomeListAdapter.ItemData
import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.didi.sdk.business.core.home.msg.MsgJumpHelper
import com.didi.sdk.business.core.home.util.HomeStatistics
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView

abstract class HomeMsgViewHolder(itemView: View) : AbsViewHolder(itemView) {
    private val TYPE_JUMP_BOTTOM = 1                                 // 点击卡片底部栏跳转
    private val TYPE_JUMP_BUTTON = 2                                 // 点击卡片底部的按钮跳转
    private val TYPE_JUMP_CARD = 3                                   // 点击卡片跳转

    final override fun bind(itemData: ItemData, position: Int) {
        if (itemData.type == 3 || itemData.type == 20
                || itemData.type == 5 || itemData.type == 6) {
            // The cast is unchecked, so data for these types must be an HHHomeMsg or a
            // ClassCastException follows.
            refresh(itemData.data as HHHomeMsg)
        } else {
            if (AppInfoService.getInstance().isDebug) {
                throw IllegalStateException("The type(${itemData.type}) mismatch, expect type is 3 or 6 or 5")
            }
        }
    }

    protected open fun refreshTagView(tagInfo: HHHomeMsg.TagBean?, tagView: KfTextView): HHHomeMsg.TagBean? {
        var newTagInfo = tagInfo
        // If the tag equals the one already stored on the view, the result is null, so binding the
        // same TagBean twice in a row hides the label the second time.
        newTagInfo = if (tagInfo != tagView.tag) tagInfo else null // 与当前标签相同时置空
        tagView.tag = newTagInfo
        // Null or empty text uses GONE, so the hidden label takes no layout space.
        if (!StringUtils.isEmpty(newTagInfo?.mText)) {
            tagView.visibility = View.VISIBLE
            tagView.text = newTagInfo?.mText
        } else {
            tagView.visibility = View.GONE
        }
        // Returns the tag actually stored and shown, or null when the label is hidden.
        return newTagInfo
    }

    protected open fun performButtonClick(msgHH: HHHomeMsg) {
        // The jump starts before the statistics event is sent.
        MsgJumpHelper.jump(itemView.context, msgHH, TYPE_JUMP_BUTTON)
        HomeStatistics.sendEvent("home", msgHH.mStatisticsContent)
    }

    protected open fun performCardClick(msgHH: HHHomeMsg) {
        MsgJumpHelper.jump(itemView.context, msgHH, TYPE_JUMP_CARD)
        HomeStatistics.sendEvent("home", msgHH.mStatisticsContent)
    }

    abstract fun refresh(hhHomeMsg: HHHomeMsg)
}
