package com.didi.sdk.tools.widgets

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/** A guide bubble: a text in a popup shown by an anchor view. */
class GuidePop private constructor(private val window: PopupWindow) {

    /** Shows it below the anchor, moved by x and y; the screen position is the anchor's left edge. */
    fun show(anchor: View, x: Int, y: Int, screenX: Int) = window.showAsDropDown(anchor, x, y, gravity)

    private var gravity = 0

    class Builder {
        private var text: CharSequence? = null
        private var cancelable = true
        private var maxWidth = 0
        private var outsideTouchable = false
        private var gravity = 0
        private var offset = 0

        fun text(text: CharSequence?) = apply { this.text = text }
        fun cancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
        fun maxWidth(maxWidth: Int) = apply { this.maxWidth = maxWidth }
        fun outsideTouchable(outsideTouchable: Boolean) = apply { this.outsideTouchable = outsideTouchable }
        fun gravity(gravity: Int) = apply { this.gravity = gravity }
        fun offset(offset: Int) = apply { this.offset = offset }

        fun build(context: Context): GuidePop {
            val content = TextView(context).apply {
                text = this@Builder.text
                if (this@Builder.maxWidth > 0) maxWidth = this@Builder.maxWidth
                setPadding(offset, offset, offset, offset)
            }
            val window = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, cancelable)
            window.isOutsideTouchable = outsideTouchable
            return GuidePop(window).also { it.gravity = gravity }
        }
    }
}
