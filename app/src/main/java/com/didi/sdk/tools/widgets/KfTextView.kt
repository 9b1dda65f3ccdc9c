package com.didi.sdk.tools.widgets

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.didi.sdk.tools.widgets.hundredtwentymlftd.ClickableMovementMethod

/** A TextView whose links (URLSpan) go to its [OnLinkClickListener] with the link's text and url. */
open class KfTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    interface OnLinkClickListener {
        fun onTextLinkClicked(linkText: String, linkUrl: String)
    }

    private var linkClickListener: OnLinkClickListener? = null

    fun setOnLinkClickListener(listener: OnLinkClickListener?) {
        linkClickListener = listener
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        val links = (text as? Spanned)?.let { it.getSpans(0, it.length, URLSpan::class.java) }
        if (links.isNullOrEmpty()) {
            super.setText(text, type)
            return
        }
        val builder = SpannableStringBuilder(text)
        for (link in links) {
            val start = builder.getSpanStart(link)
            val end = builder.getSpanEnd(link)
            val linkText = builder.substring(start, end)
            builder.removeSpan(link)
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    linkClickListener?.onTextLinkClicked(linkText, link.url)
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        movementMethod = ClickableMovementMethod
        super.setText(builder, type)
    }
}
