/*
 * Supplies a tips popup's settings to its base class: a fixed layout, the tip text unchanged,
 * outside touch turned off, and fixed negative x and y offsets whatever the anchor is.
 */
package com.kf.universal.pay.onecar.widget

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.kf.universal.pay.onecar.R

internal class ProtocolTipsPopWindow(context: Context) : CommonPopWindow(context) {
    override fun getLayoutId(): Int {
        return R.layout.month_pay_protocol_tips
    }

    override fun updateTips(text: String): CharSequence {
        return text
    }

    override fun updateOutsideTouchable(): Boolean {
        return false
    }

    override fun updateXOffset(anchor: View): Int {
        return -180
    }

    override fun updateYOffset(anchor: View): Int {
        return -40
    }

    init {
        // The close icon dismisses the popup first and then calls closeCallback.
        contentView.findViewById<ImageView>(R.id.pay_tips_close).setOnClickListener {
            popupWindow?.dismiss()
            closeCallback?.invoke()
        }
    }
}
