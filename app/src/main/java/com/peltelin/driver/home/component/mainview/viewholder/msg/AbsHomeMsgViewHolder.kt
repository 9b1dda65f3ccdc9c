/*
 * Base for home message rows. bind accepts item types 3, 20, 5 and 6, casts their data to
 * HHHomeMsg and hands it to the subclass's refresh. Helpers let subclasses show a tag label and
 * handle button or card clicks, each passing its own mode to HomeMsgClickHelper before reporting
 * the statistics content.
 */
package com.peltelin.driver.home.component.mainview.viewholder.msg

import android.view.View
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.didi.sdk.business.core.home.msg.HomeMsgClickHelper
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.home.component.mainview.HomeListAdapter
import com.peltelin.driver.util.StatisticsUtil

abstract class AbsHomeMsgViewHolder(itemView: View) :
    HomeListAdapter.AbsViewHolder(itemView) {
    final override fun bind(itemData: HomeListAdapter.ItemData, position: Int) {
        when (itemData.type) {
            3, 20, 5, 6 -> {
                // Unchecked cast: a matching type whose data is not HHHomeMsg throws
                // ClassCastException in every build.
                val data = itemData.data as HHHomeMsg
                refresh(data)
            }
            else -> {
                // A mismatched item type only fails loudly in debug builds
                if (AppInfoService.getInstance().isDebug()) {
                    throw IllegalStateException("The type(${itemData.type}) mismatch, expect type is 3 or 6 or 5")
                }
            }
        }
    }

    /**
     * update data refresh UI
     */
    abstract fun refresh(msg: HHHomeMsg)

    /**
     * Shows the tag text; a tag equal to the one already set on the view is cleared.
     */
    protected open fun refreshTagView(tagInfo: HHHomeMsg.TagBean?, tagView: KfTextView): HHHomeMsg.TagBean? {
        // Comparison uses equals. Binding the same TagBean three times shows it, then hides it and
        // resets the tag to null, then shows it again.
        val info = if (tagInfo != tagView.tag) {
            tagInfo
        } else {
            null
        }
        tagView.tag = info
        if (!StringUtils.isEmpty(info?.mText)) {
            tagView.visibility = View.VISIBLE
            tagView.text = info?.mText
        } else {
            tagView.visibility = View.GONE
        }
        // Returns the tag actually applied, or null when it was cleared.
        return info
    }

    protected open fun performButtonClick(msg: HHHomeMsg) {
        HomeMsgClickHelper.handleClick(itemView.context, msg, 2)
        StatisticsUtil.report("home", msg.mStatisticsContent)
    }

    protected open fun performCardClick(msg: HHHomeMsg) {
        HomeMsgClickHelper.handleClick(itemView.context, msg, 3)
        StatisticsUtil.report("home", msg.mStatisticsContent)
    }
}
