package com.didi.sdk.business.core.home.component.widgets.msg

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.didi.sdk.tools.widgets.KfTextView

/** A message card's title and, after it, its subtitle (hidden when empty). */
class MsgCardTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    val titleView = KfTextView(context).also { addView(it) }
    val subTitleView = KfTextView(context).also { addView(it) }

    fun setTitle(title: String?, subTitle: String?) {
        titleView.text = title.orEmpty()
        subTitleView.text = subTitle.orEmpty()
        subTitleView.visibility = if (subTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** The title's width: one limit, or one each for the title alone, with a subtitle, and the subtitle. */
    fun setMaxEms(titleEms: Int, titleWithSubEms: Int = titleEms, subTitleEms: Int = titleEms) {
        titleView.maxEms = if (subTitleView.visibility == View.VISIBLE) titleWithSubEms else titleEms
        subTitleView.maxEms = subTitleEms
    }
}
