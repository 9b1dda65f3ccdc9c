package com.didi.sdk.foundation.tools

import android.widget.TextView

object TextViewHelper {
    /** Shows the text, or nothing when there is none. */
    @JvmStatic
    fun setText(view: TextView?, text: CharSequence?) {
        view?.text = text ?: ""
    }
}
