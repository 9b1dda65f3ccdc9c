package com.didi.sdk.business.view.dialog.kf.base

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.didi.sdk.tools.widgets.NetImageView

/**
 * An intercept dialog: shows the title, content (its links clickable), picture and buttons of a [DialogInfo];
 * a button click goes to [onButtonClickListener], the close button dismisses it. Subclasses give the layout and
 * its views, and a constructor without arguments: one the system recreates (a rotation, a restored process) has
 * lost its info and listeners, and closes without its subclass's setup.
 */
abstract class AbsDialogFragment(private val dialogInfo: DialogServiceProvider.DialogInfo) : DialogFragment() {
    var onButtonClickListener: DialogServiceProvider.OnButtonClickListener? = null
    var onDialogShowListener: DialogServiceProvider.OnDialogShowListener? = null

    protected abstract fun getLayoutId(): Int
    protected abstract fun onCreateViewImpl(contentView: View)
    protected abstract fun getStyle(): Int
    protected abstract fun getWindowAnimations(): Int
    protected abstract fun getWindowGravity(): Int
    protected abstract fun getWindowWidthLp(): Int
    protected abstract fun getWindowHeightLp(): Int
    protected abstract fun getIconView(): ImageView?
    protected abstract fun getTitleView(): TextView?
    protected abstract fun getMsgView(): TextView?
    protected abstract fun getCloseBtn(): View?
    protected abstract fun getButtonLayout(): ViewGroup?
    protected abstract fun getButtonByIndex(index: Int): TextView?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, getStyle())
        isCancelable = dialogInfo.cancelable
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val contentView = inflater.inflate(getLayoutId(), container, false)
        onCreateViewImpl(contentView)
        val titleShown = refreshTitleView(dialogInfo.title, null, dialogInfo.titleGravity)
        val msgShown = refreshMsgView(dialogInfo.content, null, dialogInfo.contentGravity, dialogInfo.contentMaxLineCount, titleShown)
        val icon = getIconView()
        icon?.visibility = if (dialogInfo.picUrl.isNullOrEmpty() && dialogInfo.defaultImage == 0) View.GONE else View.VISIBLE
        if (dialogInfo.defaultImage != 0) icon?.setImageResource(dialogInfo.defaultImage)
        if (icon is NetImageView) {
            icon.loadImage(dialogInfo.picUrl)
        }
        getCloseBtn()?.setOnClickListener { dismissAllowingStateLoss() }
        refreshButtonViews(dialogInfo.buttons, titleShown, msgShown)
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) onViewCreatedImpl(view, savedInstanceState)
    }

    protected open fun onViewCreatedImpl(view: View, savedInstanceState: Bundle?) {
    }

    /** Shows the title (gravity [titleGravity] when set); false when there is none. */
    protected open fun refreshTitleView(title: String?, highlightColor: String?, titleGravity: Int): Boolean {
        if (titleGravity != 0) getTitleView()?.gravity = titleGravity
        return show(getTitleView(), title)
    }

    /** Shows the content as html, at most [contentMaxLineCount] lines; false when there is none. */
    protected open fun refreshMsgView(content: String?, highlightColor: String?, contentGravity: Int, contentMaxLineCount: Int, titleViewShown: Boolean): Boolean {
        if (contentGravity != 0) getMsgView()?.gravity = contentGravity
        if (contentMaxLineCount > 0) getMsgView()?.maxLines = contentMaxLineCount
        return show(getMsgView(), content?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY) })
    }

    private fun show(view: TextView?, text: CharSequence?): Boolean {
        val shown = !text.isNullOrEmpty()
        view?.visibility = if (shown) View.VISIBLE else View.GONE
        view?.text = text
        return shown
    }

    protected open fun refreshButtonViews(button: List<DialogButtonInfo>, titleViewShown: Boolean, msgViewShown: Boolean) {
        getButtonLayout()?.visibility = if (button.isEmpty()) View.GONE else View.VISIBLE
        var index = 0
        while (true) {
            val view = getButtonByIndex(index) ?: break
            val info = button.getOrNull(index++)
            view.visibility = if (info == null) View.GONE else View.VISIBLE
            if (info != null) {
                view.text = info.text
                refreshButtonStyle(view, info)
                view.setOnClickListener { onButtonClickListener?.onClick(info) }
            }
        }
    }

    protected open fun refreshButtonStyle(button: TextView, buttonInfo: DialogButtonInfo) {
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(getWindowGravity())
            setWindowAnimations(getWindowAnimations())
            setLayout(getWindowWidthLp(), getWindowHeightLp().takeIf { it > 0 } ?: ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        onDialogShowListener?.onShow()
    }
}
