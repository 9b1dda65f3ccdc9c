/*
 * Supplies a centered notice dialog to AbsDialogFragment. The base class gets the layout, theme,
 * width, gravity and animation from these overrides, and after inflation it asks the getter
 * overrides for the views it fills. onCreateViewImpl must run first, because the title, content,
 * button and extra-info getters return fields it sets, and those fields stay null until then. This
 * dialog has no icons or close buttons, so those getters return null.
 */
package com.didi.sdk.business.view.dialog.hh.center_style

import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.view.R
import com.didi.sdk.business.view.dialog.hh.base.AbsDialogFragment
import com.didi.sdk.tools.widgets.KfTextView

open class HHNoticeDialogFragment(dialogInfo: DialogServiceProvider.DialogInfo = DialogServiceProvider.DialogInfo()) :
    AbsDialogFragment(dialogInfo) {

    protected var mTitle: KfTextView? = null
    protected var mContent: KfTextView? = null
    protected var mFirstButton: KfTextView? = null
    protected var mSecondButton: KfTextView? = null
    protected var mButtonLayout: ViewGroup? = null
    protected var mExtraInfoLayout: FrameLayout? = null

    override fun getTitleView(): KfTextView? {
        return mTitle
    }

    override fun getMsgView(): KfTextView? {
        return mContent
    }

    override fun getStyle(): Int {
        return R.style.KfDialog
    }

    override fun getWindowWidthLp(): Int {
        // The width comes from a dimension resource, already converted to whole pixels.
        return resources.getDimensionPixelSize(R.dimen._257_dp)
    }

    override fun getWindowHeightLp(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.hh_intercept_notice_dialog_layout
    }

    override fun onCreateViewImpl(contentView: View) {
        mTitle = contentView.findViewById(R.id.title)
        // Because the cast is nullable, a missing id leaves mContent null, but a view of another
        // type throws ClassCastException. The scrolling movement method lets long messages scroll
        // inside the text view.
        mContent = (contentView.findViewById<View?>(R.id.content) as KfTextView?)?.apply {
            movementMethod = ScrollingMovementMethod.getInstance()
        }
        mExtraInfoLayout = contentView.findViewById(R.id.extra_content)
        mButtonLayout = contentView.findViewById<ViewGroup?>(R.id.ll_buttons)
        mFirstButton = contentView.findViewById(R.id.first_button)
        mSecondButton = contentView.findViewById(R.id.second_button)
    }

    override fun getIconView(): ImageView? {
        return null
    }

    override fun getMainIconView(): ImageView? {
        return null
    }

    /**
     * The extra-content frame is handed to the base class in the gradient header slot.
     */
    override fun getGradientHeaderView(): View? {
        return mExtraInfoLayout
    }

    override fun getCloseBtn(): View? {
        return null
    }

    override fun getCloseBtnLayout(): View? {
        return null
    }

    override fun getButtonLayout(): ViewGroup? {
        return mButtonLayout
    }

    /**
     * Only indexes 0 and 1 map to buttons and any other index yields null, so this layout offers
     * at most two buttons.
     */
    override fun getButtonByIndex(index: Int): TextView? {
        return when (index) {
            0 -> mFirstButton
            1 -> mSecondButton
            else -> null
        }
    }

    override fun refreshButtonStyle(
        button: TextView,
        buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo
    ) {
        // Highlighted buttons take the app-wide highlight color; all others use the fixed gray
        // color resource.
        if (buttonInfo.is_highlight) {
            button.setTextColor(AppInfoService.getInstance().highlightColor)
        } else {
            button.setTextColor(resources.getColor(R.color.color_666666))
        }
    }

    override fun getWindowGravity(): Int {
        return Gravity.CENTER
    }

    override fun getWindowAnimations(): Int {
        return R.style.HHCenterNoticeDialogAnimStyle
    }
}
