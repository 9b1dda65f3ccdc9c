/*
 * Supplies AbsDialogFragment with a bottom-anchored, full-width dialog: its layout, style,
 * gravity, animation and width, plus the views found in onCreateViewImpl, which it returns through
 * the getter overrides. When no positive content line limit is set, the message view is first
 * collapsed to zero max height. After layout, its max height becomes the screen height minus the
 * measured root height, so long text scrolls instead of growing the dialog past the screen. Button
 * refresh adds a top margin that depends on whether a message is shown, and button styling follows
 * the highlight flag. Link taps in the message open through H5Router.
 */
package com.didi.sdk.business.view.dialog.kf.bottom_style

import android.content.res.Resources
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.didi.sdk.business.api.H5Router
import com.didi.sdk.business.view.R
import com.didi.sdk.business.view.dialog.kf.base.AbsDialogFragment
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.KfTextView.OnLinkClickListener
import com.didi.sdk.tools.widgets.NetImageView
import kotlin.math.max

open class KfDialogFragment(private val dialogInfo: DialogInfo = DialogInfo()) : AbsDialogFragment(dialogInfo), OnLinkClickListener {

    protected var mLlRootLayout: LinearLayout? = null
    protected var mCancelBtnLayout: ViewGroup? = null
    protected var mCancelButton: ImageView? = null
    protected var mIcon: NetImageView? = null
    protected var mTitle: KfTextView? = null
    protected var mContent: KfTextView? = null
    protected var mExtraInfoLayout: FrameLayout? = null
    protected var mButtonLayout: ViewGroup? = null
    protected var mFirstButton: KfTextView? = null
    protected var mHorizontalSecondButton: KfTextView? = null
    protected var mSecondButton: KfTextView? = null
    protected var mThirdButton: KfTextView? = null
    // Upper bound for the whole dialog height
    private val mMaxContentViewHeight: Int by lazy {
        // Resources.getSystem reports the whole device screen in pixels, not this fragment's own
        // configuration. Being lazy, it is read once, on first use inside autoAdjustDialogHeight.
        Resources.getSystem().displayMetrics.heightPixels
    }

    override fun getCloseBtn(): ImageView? {
        return mCancelButton
    }

    override fun getTitleView(): KfTextView? {
        return mTitle
    }

    override fun getMsgView(): KfTextView? {
        return mContent
    }

    override fun getIconView(): NetImageView? {
        return mIcon
    }

    override fun getStyle(): Int {
        return R.style.KfDialog
    }

    override fun getWindowHeightLp(): Int {
        return 0
    }

    override fun getWindowGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getWindowAnimations(): Int {
        return R.style.KFBottomDialogAnimStyle
    }

    override fun getWindowWidthLp(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getLayoutId(): Int {
        return R.layout.kf_intercept_dialog_layout
    }

    override fun onCreateViewImpl(contentView: View) {
        mLlRootLayout = contentView.findViewById(R.id.ll_root_layout)
        mCancelBtnLayout = contentView.findViewById(R.id.rl_cancel_layout)
        mCancelButton = contentView.findViewById(R.id.cancel_btn)
        mIcon = contentView.findViewById(R.id.iv_icon)
        mTitle = contentView.findViewById(R.id.title)
        mContent = contentView.findViewById(R.id.content)
        // The scrolling movement method lets text beyond the max height scroll inside the view.
        // The listener sends link taps to onTextLinkClicked.
        if (null != mContent) {
            mContent!!.movementMethod = ScrollingMovementMethod.getInstance()
            mContent!!.setOnLinkClickListener(this)
        }
        mExtraInfoLayout = contentView.findViewById(R.id.extra_content)
        mButtonLayout = contentView.findViewById(R.id.ll_buttons)
        mFirstButton = contentView.findViewById(R.id.first_button)
        mHorizontalSecondButton =
            contentView.findViewById(R.id.horizontal_second_button)
        mSecondButton = contentView.findViewById(R.id.second_button)
        mThirdButton = contentView.findViewById(R.id.third_button)
        // Only a zero or negative line limit turns on automatic sizing. Setting max height to 0
        // first keeps the message out of the first measurement. The posted call then runs after
        // that layout, once the root has a height.
        if (dialogInfo.contentMaxLineCount <= 0) {
            mContent?.maxHeight = 0
            contentView.post { autoAdjustDialogHeight() }
        }
    }

    // Lets the message view take the height left over by the rest of the dialog
    private fun autoAdjustDialogHeight() {
        val root = mLlRootLayout
        if (null == root) {
            return
        }
        // This height was measured with the message collapsed, so it covers only the other parts.
        // For example, a 2000 px screen and a 600 px root give the message 1400 px. A root taller
        // than the screen clamps the result to 0.
        val rootHeight = root.height
        if (mContent != null) {
            mContent!!.maxHeight = max(0, mMaxContentViewHeight - rootHeight)
        }
    }

    fun getCloseBtnLayout(): ViewGroup? {
        return mCancelBtnLayout
    }

    fun getExtraInfoLayout(): FrameLayout? {
        return mExtraInfoLayout
    }

    override fun getButtonLayout(): ViewGroup? {
        return mButtonLayout
    }

    /**
     * Only indices 0 and 1 map to views, and index 1 is the horizontal second button rather than
     * mSecondButton; any other index yields null.
     */
    override fun getButtonByIndex(index: Int): TextView? {
        if (index == 0) {
            return mFirstButton
        } else if (index == 1) {
            return mHorizontalSecondButton
        }
        return null
    }

    override fun refreshButtonViews(
        button: List<DialogButtonInfo>,
        titleViewShown: Boolean, msgViewShown: Boolean
    ) {
        // The base refresh runs first, and then the margin is adjusted. The _34_dp dimension is
        // used when a message is shown and _40_dp when it is not. Assigning layoutParams back
        // makes the view lay out again with the new margin.
        super.refreshButtonViews(button, titleViewShown, msgViewShown)
        val buttonLayout = getButtonLayout()
        val lp = buttonLayout?.layoutParams
        if (lp is LinearLayout.LayoutParams) {
            val padding = if (msgViewShown) resources.getDimensionPixelSize(
                R.dimen._34_dp) else resources.getDimensionPixelSize(R.dimen._40_dp)
            lp.topMargin = padding
            val bottomButtonLayout = getButtonLayout()
            bottomButtonLayout?.layoutParams = lp
        }
    }

    /**
     * Highlighted buttons get the highlight background with opaque white text; all others get the
     * normal background with opaque black text.
     */
    protected override fun refreshButtonStyle(button: TextView, buttonInfo: DialogButtonInfo) {
        if (buttonInfo.is_highlight) {
            button.setBackgroundResource(R.drawable.kf_shape_bg_btn_highlight)
            button.setTextColor(0xFFFFFFFF.toInt())
        } else {
            button.setBackgroundResource(R.drawable.kf_shape_bg_btn_normal)
            button.setTextColor(0xFF000000.toInt())
        }
    }

    /**
     * Nothing happens when the fragment has no context, for example once it is detached.
     */
    override fun onTextLinkClicked(linkText: String, linkUrl: String) {
        val context = getContext()
        if (context != null) {
            H5Router.getInstance().openUrl(context, linkUrl, linkText)
        }
    }
}
