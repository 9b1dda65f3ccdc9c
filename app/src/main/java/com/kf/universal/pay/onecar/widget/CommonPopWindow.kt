package com.kf.universal.pay.onecar.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.kf.universal.pay.onecar.R

/** A tip window shown by an anchor view; a subclass gives its layout and place. */
internal abstract class CommonPopWindow(context: Context) {
    val contentView: View = LayoutInflater.from(context).inflate(getLayoutId(), null)
    var popupWindow: PopupWindow? = null
    var closeCallback: (() -> Unit)? = null

    abstract fun getLayoutId(): Int

    abstract fun updateTips(text: String): CharSequence

    abstract fun updateOutsideTouchable(): Boolean

    abstract fun updateXOffset(anchor: View): Int

    abstract fun updateYOffset(anchor: View): Int

    /** Shows the tip text by anchor. */
    fun show(anchor: View, text: String) {
        contentView.findViewById<TextView>(R.id.pay_tips_text).text = updateTips(text)
        val window = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.isOutsideTouchable = updateOutsideTouchable()
        window.showAsDropDown(anchor, updateXOffset(anchor), updateYOffset(anchor))
        popupWindow = window
    }
}
