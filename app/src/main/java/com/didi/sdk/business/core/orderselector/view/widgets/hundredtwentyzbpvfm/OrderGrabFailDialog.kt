/*
 * Restyles a bottom intercept dialog into a centered, headerless notice whose cancel button shows
 * a countdown. The constructor presets the dialog info. Each refresh override calls the base
 * method first and then replaces its text sizes and spacing. refreshButtonStyle records the cancel
 * button (extraInfo type 2) and its original label. onDismissTimerTick rebuilds that button's
 * two-line text on every tick, so it only has an effect after a cancel button has been styled.
 */
package com.didi.sdk.business.core.orderselector.view.widgets.hundredtwentyzbpvfm

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.SpannableString
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.orderselector.R
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHInterceptDialog
import com.didi.sdk.foundation.tools.ResourceUtils
import com.didi.sdk.tools.utils.StringUtils

/**
 * The apply block mutates the passed DialogInfo in place, so a caller's own instance also gets
 * these presets; showTime becomes 6 * 1000 = 6000.
 */
class OrderGrabFailDialog(dialogInfo: DialogServiceProvider.DialogInfo = DialogServiceProvider.DialogInfo()) : HHInterceptDialog(dialogInfo.apply {
    showHeader = 0
    titleGravity = Gravity.CENTER_HORIZONTAL
    contentGravity = Gravity.CENTER_HORIZONTAL
    showTime = 6 * 1000
}) {

    override fun refreshTitleView(title: String?, highlightColor: String?, titleGravity: Int): Boolean {
        val refresh = super.refreshTitleView(title, highlightColor, titleGravity)
        getTitleView()?.apply {
            this@apply.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen._18_dp).toFloat())
            // The lineHeight setter needs API 28; older devices get 3dp of extra line spacing
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                lineHeight = resources.getDimensionPixelSize(R.dimen._25_dp)
            } else {
                this@apply.setLineSpacing(resources.getDimensionPixelSize(R.dimen._3_dp).toFloat(), 1f)
            }
        }
        return refresh
    }

    override fun refreshMsgView(content: String?, highlightColor: String?, contentGravity: Int, contentMaxLineCount: Int, titleViewShown: Boolean): Boolean {
        val refresh = super.refreshMsgView(content, highlightColor, contentGravity, contentMaxLineCount, titleViewShown)
        getMsgView()?.apply {
            this@apply.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen._14_dp).toFloat())
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                lineHeight = resources.getDimensionPixelSize(R.dimen._20_dp)
            } else {
                this@apply.setLineSpacing(resources.getDimensionPixelSize(R.dimen._3_dp).toFloat(), 1f)
            }
            (layoutParams as? LinearLayout.LayoutParams)?.apply {
                topMargin = resources.getDimensionPixelSize(R.dimen._8_dp)
                requestLayout()
            }
        }
        return refresh
    }

    override fun refreshButtonStyle(button: TextView, buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo) {
        super.refreshButtonStyle(button, buttonInfo)
        // cancel button
        if (buttonInfo.extraInfo?.type == 2) {
            // The tag keeps the original label because each timer tick overwrites the button text
            // with the countdown.
            button.tag = button.text
            cancelButton = button
            button.layoutParams.height = button.resources.getDimensionPixelSize(R.dimen._60_dp)
            button.isSingleLine = false
            button.maxLines = 2
            button.setTypeface(null, Typeface.NORMAL)
            // Posting waits until the button is measured, so measuredHeight is real; a radius of
            // half the height (120px gives 60) rounds both ends fully.
            button.post {
                val drawable = button.background as? GradientDrawable
                if (null != drawable) {
                    drawable.cornerRadius = (button.measuredHeight shr 1).toFloat()
                    button.background = drawable
                }
            }
        }
    }

    // Stays null unless a type 2 button was styled, and then ticks change nothing.
    private var cancelButton: TextView? = null

    override fun onDismissTimerTick(timeLeftInSecond: Int, timeShownInSecond: Int) {
        cancelButton?.apply {
            setLineSpacing(ResourceUtils.getDimensionPixelSize(R.dimen._2_dp).toFloat(), 1f)
            // The cast throws if the tag is not a String.
            val cancelText = this.tag as String
            val timeText = resources.getString(R.string.hh_orderselector_auto_dismiss_in_few_seconds, timeLeftInSecond.toString())
            // The label and countdown sit on separate lines, which fits maxLines of 2.
            val text = SpannableString("$cancelText\n$timeText")
            StringUtils.applyTextStyle(text, cancelText)
            StringUtils.setSpanTextSize(text, timeText, ResourceUtils.getDimensionPixelSize(R.dimen._12sp))
            this.text = text
        }
    }
}
