package com.didi.sdk.tools.utils

import android.view.View
import android.view.ViewGroup

/** Sets the view's top margin (when its layout params have margins). */
fun View.setMarginTop(px: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.topMargin = px
        layoutParams = it
    }
}
