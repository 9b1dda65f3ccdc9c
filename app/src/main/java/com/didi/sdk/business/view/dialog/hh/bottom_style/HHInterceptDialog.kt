/*
 * Shows a dialog anchored to the bottom of the screen, on top of AbsDialogFragment.
 * onCreateViewImpl binds the views of a fixed layout into nullable fields, and the overridden base
 * getters hand those views out. Every getter returns null until that binding has run. Text in the
 * content view scrolls, and links in it open through H5Router. When no max line count is set, the
 * content height is capped after layout so the whole dialog stays near half the screen.
 * refreshButtonViews copies the first button's label into its tag, and each timer tick rebuilds
 * that button's text from the tag with a countdown added.
 */
package com.didi.sdk.business.view.dialog.hh.bottom_style

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.H5Router
import com.didi.sdk.business.view.R
import com.didi.sdk.business.view.dialog.hh.base.AbsDialogFragment
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView

/**
 * A DialogInfo built with defaults is used when none is passed. Implementing OnLinkClickListener
 * lets the content view send its link clicks to onTextLinkClicked.
 */
open class HHInterceptDialog(private val dialogInfo: DialogServiceProvider.DialogInfo = DialogServiceProvider.DialogInfo()) :
    AbsDialogFragment(dialogInfo), KfTextView.OnLinkClickListener {

    /**
     * Root container of the inflated layout; updateMaxHeight reads its measured height to size the
     * content.
     */
    private var clRootLayout: ConstraintLayout? = null

    /**
     * 顶部的渐变View
     */
    private var gradientHeaderView: View? = null

    /**
     * 关闭按钮父布局
     */
    private var cancelBtnLayout: ViewGroup? = null
    private var cancelButton: ImageView? = null

    /**
     * custom icon
     */
    private var icon: NetImageView? = null

    /**
     * title
     */
    private var title: KfTextView? = null
    private var content: KfTextView? = null

    /**
     * 最上层的大icon
     */
    private var mainIcon: NetImageView? = null

    /**
     * 额外内容布局
     */
    private var extraInfoLayout: FrameLayout? = null

    /**
     * button parent view
     */
    private var buttonLayout: ViewGroup? = null
    private var firstButton: KfTextView? = null
    private var horizontalSecondButton: KfTextView? = null
    private var secondButton: KfTextView? = null
    private var thirdButton: KfTextView? = null

    /**
     * These base-class overrides forward to the open getters such as getIconImage, so a subclass
     * can supply different views by overriding only those.
     */
    override fun getIconView(): ImageView? {
        return getIconImage()
    }

    override fun getTitleView(): TextView? {
        return getTitleWidget()
    }

    override fun getMsgView(): TextView? {
        return getContentView()
    }

    override fun getCloseBtn(): View? {
        return getCancelIcon()
    }

    override fun getCloseBtnLayout(): View? {
        return getCancelBtnLayoutView()
    }

    /**
     * These protected accessors read and write the same fields the open getters return, so a view
     * swapped in by a subclass after binding is also what the base-class getters return.
     */
    protected fun getClRootLayout(): ConstraintLayout? {
        return clRootLayout
    }

    protected fun setClRootLayout(clRootLayout: ConstraintLayout?) {
        this.clRootLayout = clRootLayout
    }

    protected fun getCancelBtnLayout(): ViewGroup? {
        return cancelBtnLayout
    }

    protected fun setCancelBtnLayout(cancelBtnLayout: ViewGroup?) {
        this.cancelBtnLayout = cancelBtnLayout
    }

    protected fun setCancelButton(cancelButton: ImageView?) {
        this.cancelButton = cancelButton
    }

    protected fun getCancelButton(): ImageView? {
        return cancelButton
    }

    protected fun setIcon(icon: NetImageView?) {
        this.icon = icon
    }

    protected fun getIcon(): NetImageView? {
        return icon
    }

    protected fun setTitle(title: KfTextView?) {
        this.title = title
    }

    protected fun getTitle(): KfTextView? {
        return title
    }

    protected fun getContent(): KfTextView? {
        return content
    }

    protected fun setContent(content: KfTextView?) {
        this.content = content
    }

    protected fun getMainIcon(): NetImageView? {
        return mainIcon
    }

    protected fun setMainIcon(mainIcon: NetImageView?) {
        this.mainIcon = mainIcon
    }

    protected fun getExtraInfoLayout(): FrameLayout? {
        return extraInfoLayout
    }

    protected fun setExtraInfoLayout(extraInfoLayout: FrameLayout?) {
        this.extraInfoLayout = extraInfoLayout
    }

    protected fun getButtonLayoutRef(): ViewGroup? {
        return buttonLayout
    }

    protected fun setButtonLayout(buttonLayout: ViewGroup?) {
        this.buttonLayout = buttonLayout
    }

    protected fun setFirstButton(firstButton: KfTextView?) {
        this.firstButton = firstButton
    }

    protected fun getFirstButton(): KfTextView? {
        return firstButton
    }

    protected fun getHorizontalSecondButton(): KfTextView? {
        return horizontalSecondButton
    }

    protected fun setHorizontalSecondButton(horizontalSecondButton: KfTextView?) {
        this.horizontalSecondButton = horizontalSecondButton
    }

    protected fun setSecondButton(secondButton: KfTextView?) {
        this.secondButton = secondButton
    }

    protected fun getSecondButton(): KfTextView? {
        return secondButton
    }

    protected fun getThirdButton(): KfTextView? {
        return thirdButton
    }

    protected fun setThirdButton(thirdButton: KfTextView?) {
        this.thirdButton = thirdButton
    }

    /**
     * The dialog theme, window animation and layout resource are fixed for this style.
     */
    override fun getStyle(): Int {
        return R.style.KfDialog
    }

    override fun getWindowAnimations(): Int {
        return R.style.HHBottomDialogAnimStyle
    }

    override fun getLayoutId(): Int {
        return R.layout.hh_intercept_dialog_layout
    }

    /**
     * findViewById yields null when an id is missing from the layout, which is why every field is
     * nullable and later code uses safe calls.
     */
    protected override fun onCreateViewImpl(contentView: View) {
        clRootLayout = contentView.findViewById(R.id.ll_root_layout)
        gradientHeaderView = contentView.findViewById(R.id.v_gradient_header_view)
        cancelBtnLayout = contentView.findViewById(R.id.rl_cancel_layout)
        cancelButton = contentView.findViewById(R.id.cancel_btn)
        icon = contentView.findViewById(R.id.iv_icon)
        title = contentView.findViewById(R.id.title)
        content = contentView.findViewById(R.id.content)
        if (content != null) {
            // Scrolling lets the content move once its max height is capped below its text height.
            content!!.setMovementMethod(ScrollingMovementMethod.getInstance())
            content!!.setOnLinkClickListener(this)
        }
        mainIcon = contentView.findViewById(R.id.iv_main_icon)
        extraInfoLayout = contentView.findViewById(R.id.extra_content)
        buttonLayout = contentView.findViewById(R.id.ll_buttons)
        firstButton = contentView.findViewById(R.id.first_button)
        horizontalSecondButton = contentView.findViewById(R.id.horizontal_second_button)
        secondButton = contentView.findViewById(R.id.second_button)
        thirdButton = contentView.findViewById(R.id.third_button)

        //如果不限制内容的最大行数，就动态限制content的最大高度，避免弹窗过长
        if (dialogInfo.contentMaxLineCount <= 0) {
            // Collapsing the content first means the root's measured height excludes it. The post
            // defers updateMaxHeight until the view has been laid out, so rootLayout.height is a
            // real value.
            content?.maxHeight = 0
            contentView.post(this::updateMaxHeight)
        }
    }

    /**
     * Computed once, from the whole physical display rather than the window; a 2400px-tall screen
     * gives 1200.
     */
    private val maxContentViewHeight by lazy {
        //正文的最大高度，取2分之一屏幕高度
        (Resources.getSystem().displayMetrics.heightPixels * .5).toInt()
    }

    /**
     * Returns early when the root was not bound. Example: cap 1200 with a root height of 700 gives
     * the content 500; a root of 1300 gives -100, which is clamped to 0.
     */
    private fun updateMaxHeight() {
        val rootLayout = clRootLayout ?: return
        content?.also {
            val heightWithoutContent = rootLayout.height
            val maxHeight = (maxContentViewHeight - heightWithoutContent).coerceAtLeast(0)
            it.maxHeight = maxHeight
        }
    }

    override fun getGradientHeaderView(): View? {
        return gradientHeaderView
    }

    open fun getCancelBtnLayoutView(): ViewGroup? {
        return cancelBtnLayout
    }

    open fun getCancelIcon(): ImageView? {
        return cancelButton
    }

    open fun getIconImage(): NetImageView? {
        return icon
    }

    open fun getTitleWidget(): KfTextView? {
        return title
    }

    open fun getContentView(): KfTextView? {
        return content
    }

    override fun getMainIconView(): ImageView? {
        return mainIcon
    }

    fun getExtraContentLayout(): FrameLayout? {
        return extraInfoLayout
    }

    override fun getButtonLayout(): ViewGroup? {
        return buttonLayout
    }

    /**
     * Only indices 0 and 1 map to views, with 1 going to the horizontal second button; any other
     * index yields null, so secondButton and thirdButton are never returned from here.
     */
    override fun getButtonByIndex(index: Int): TextView? {
        return if (index == 0) {
            firstButton
        } else if (index == 1) {
            horizontalSecondButton
        } else null
    }

    /**
     * 刷新按钮上的内容
     */
    override fun refreshButtonViews(
        button: List<DialogServiceProvider.DialogInfo.DialogButtonInfo>,
        showTitle: Boolean,
        showContent: Boolean
    ) {
        // The super call runs first so the buttons hold their final text before the tag copy
        // below.
        super.refreshButtonViews(button, showTitle, showContent)
        getButtonLayout()?.let {
            val layoutPara = it.layoutParams
            if (layoutPara is LinearLayout.LayoutParams) {
                // The top margin is 34dp when content is shown and 40dp otherwise, and it is
                // applied only when the parent uses LinearLayout params.
                layoutPara.topMargin = this.resources.getDimensionPixelSize(if (showContent) R.dimen._34_dp else R.dimen._40_dp)
                it.setLayoutParams(layoutPara)
            }
        }

        /** 给倒计时按钮的tag赋值为按钮文本，供倒计时刷新时使用*/
        firstButton?.apply {
            // The tag keeps the plain label so each countdown tick starts from it rather than from
            // text that already holds a countdown.
            tag = text
        }
    }

    override fun refreshButtonStyle(
        button: TextView,
        buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo
    ) {
        // Highlighted buttons get the highlight background with white text; all others get the
        // normal background with black text.
        if (buttonInfo.is_highlight) {
            button.setBackgroundResource(R.drawable.hh_shape_bg_btn_highlight)
            button.setTextColor(Color.WHITE)
        } else {
            button.setBackgroundResource(R.drawable.hh_shape_bg_btn_normal)
            button.setTextColor(Color.BLACK)
        }
    }

    override fun onTextLinkClicked(linkText: String, linkUrl: String) {
        // 跳转到h5.
        context?.let { H5Router.getInstance().openUrl(it, linkUrl, linkText) }
    }

    override fun onDismissTimerTick(timeLeftInSecond: Int, timeShownInSecond: Int) {
        // The text is rebuilt from the tag on every tick, so suffixes never pile up. Example: a
        // tag of "OK" with 5 seconds left gives "OK（5s）". The default typeface is set each time.
        firstButton?.also {
            val clickLabelTypeface = Typeface.DEFAULT
            it.setTypeface(clickLabelTypeface)

            val text = it.tag as? String
            val clickLabel = "（${timeLeftInSecond}s）"
            it.text = StringUtils.applyTextStyle(SpannableString("$text$clickLabel"), text)
        }
    }

    /**
     * Together with the MATCH_PARENT width below, this places the window full width along the
     * bottom edge.
     */
    override fun getWindowGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getWindowWidthLp(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getWindowHeightLp(): Int {
        return 0
    }

}
