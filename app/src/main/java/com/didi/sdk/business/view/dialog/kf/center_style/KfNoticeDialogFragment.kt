/*
 * Supplies the base dialog class with everything for a centered notice dialog: layout, fixed
 * width, centered gravity, style, window animation and the views it fills. onCreateViewImpl binds
 * the title, scrollable content, extra-info container, button row and two buttons from the
 * inflated layout into fields. The getters then hand those fields to the base class, so they
 * return null until that binding has run. No close button or icon view is provided.
 */
package com.didi.sdk.business.view.dialog.kf.center_style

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
import com.didi.sdk.business.view.dialog.kf.base.AbsDialogFragment
import com.didi.sdk.tools.widgets.KfTextView

open class KfNoticeDialogFragment : AbsDialogFragment {
    protected var mTitle: KfTextView? = null
    protected var mContent: KfTextView? = null
    protected var mExtraInfoLayout: FrameLayout? = null

    protected var mButtonLayout: ViewGroup? = null
    protected var mFirstButton: KfTextView? = null
    protected var mSecondButton: KfTextView? = null

    @JvmOverloads constructor(dialogInfo: DialogServiceProvider.DialogInfo = DialogServiceProvider.DialogInfo()) : super(dialogInfo) {}

    override fun getTitleView(): KfTextView? {
        return mTitle
    }

    override fun getMsgView(): KfTextView? {
        return mContent
    }

    fun getExtraInfoLayout(): FrameLayout? {
        return mExtraInfoLayout
    }

    override fun getButtonLayout(): ViewGroup? {
        return mButtonLayout
    }

    override fun getCloseBtn(): View? {
        return null
    }

    override fun getIconView(): ImageView? {
        return null
    }

    /**
     * Only index 0 and index 1 map to buttons; any other index, including a negative one, yields
     * null.
     */
    protected override fun getButtonByIndex(index: Int): TextView? {
        if (index == 0) {
            return mFirstButton
        } else if (index == 1) {
            return mSecondButton
        }
        return null
    }

    protected override fun refreshButtonStyle(
        button: TextView,
        buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo
    ) {
        // Highlighted buttons take the app-wide highlight color from AppInfoService, while all
        // others use a fixed gray color resource.
        if (buttonInfo.is_highlight) {
            val appInfo = AppInfoService.getInstance()
            button.setTextColor(appInfo.getHighlightColor())
        } else {
            button.setTextColor(getResources().getColor(R.color.color_666666))
        }
    }

    protected override fun getWindowWidthLp(): Int {
        // The width comes from a dimension resource, converted to pixels for the current screen
        // density.
        return getResources().getDimensionPixelSize(R.dimen._257_dp)
    }

    protected override fun getWindowHeightLp(): Int {
        return 0
    }

    protected override fun getWindowGravity(): Int {
        return Gravity.CENTER
    }

    protected override fun getStyle(): Int {
        return R.style.KfDialog
    }

    protected override fun getWindowAnimations(): Int {
        return R.style.KFCenterNoticeDialogAnimStyle
    }

    protected override fun getLayoutId(): Int {
        return R.layout.kf_intercept_notice_dialog_layout
    }

    protected override fun onCreateViewImpl(contentView: View) {
        mTitle = contentView.findViewById<KfTextView>(R.id.title)
        mContent = contentView.findViewById<KfTextView>(R.id.content)
        if (mContent != null) {
            // Lets message text that is taller than the view scroll inside it rather than being
            // cut off.
            mContent!!.setMovementMethod(ScrollingMovementMethod.getInstance())
        }
        mExtraInfoLayout = contentView.findViewById<FrameLayout>(R.id.extra_content)
        mButtonLayout = contentView.findViewById<ViewGroup>(R.id.ll_buttons)
        mFirstButton = contentView.findViewById<KfTextView>(R.id.first_button)
        mSecondButton = contentView.findViewById<KfTextView>(R.id.second_button)
    }
}
