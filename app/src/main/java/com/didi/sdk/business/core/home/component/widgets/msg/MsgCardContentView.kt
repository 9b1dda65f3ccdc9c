package com.didi.sdk.business.core.home.component.widgets.msg

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.didi.sdk.tools.widgets.KfTextView

/** A message card's text and, under it, its second text (hidden when empty). */
class MsgCardContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    val textView = KfTextView(context).also { addView(it) }
    val subTextView = KfTextView(context).also { addView(it) }

    init {
        orientation = VERTICAL
    }

    fun setContent(text: String?, subText: String?) {
        textView.text = text.orEmpty()
        subTextView.text = subText.orEmpty()
        subTextView.visibility = if (subText.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** Keeps the text to this many lines. */
    fun setTextLineAutoAdjust(maxLines: Int) {
        textView.maxLines = maxLines
    }
}
