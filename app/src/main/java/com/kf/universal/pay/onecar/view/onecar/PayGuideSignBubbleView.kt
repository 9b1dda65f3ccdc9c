package com.kf.universal.pay.onecar.view.onecar

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/** The sign guide's bubble by a channel: its text; a click closes it. */
class PayGuideSignBubbleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs) {

    fun bind(text: String?, isLast: Boolean, onClose: () -> Unit) {
        this.text = text
        setOnClickListener { onClose() }
    }
}
