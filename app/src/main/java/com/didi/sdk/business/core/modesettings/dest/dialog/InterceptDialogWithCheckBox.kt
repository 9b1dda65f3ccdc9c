/*
 * A bottom-style dialog that hides its message area and leaves content setup to a callback the
 * caller supplies. The callback must be set before the view is created, because view creation
 * calls it without checking.
 */
package com.didi.sdk.business.core.modesettings.dest.dialog

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.modesettings.R
import com.didi.sdk.business.view.dialog.kf.bottom_style.KfDialogFragment

/**
 * 警告弹窗
 */

class InterceptDialogWithCheckBox(dialogInfo: DialogServiceProvider.DialogInfo = DialogServiceProvider.DialogInfo()) : KfDialogFragment(dialogInfo) {
    interface OnInterceptPageInitCallBack {
        fun onViewInit(dialog: InterceptDialogWithCheckBox)
    }

    /**
     * Being lateinit, reading this before the setter runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mOnInterceptPageInitcallback: OnInterceptPageInitCallBack

    fun setOnInterceptPageInitCallBack(callback: OnInterceptPageInitCallBack) {
        this.mOnInterceptPageInitcallback = callback
    }

    override fun onViewCreatedImpl(view: View, savedInstanceState: Bundle?) {
        // Hands this dialog to the caller, which fills in the views.
        mOnInterceptPageInitcallback.onViewInit(this)
    }
    
    override fun refreshMsgView(
        content: String?,
        highlightColor: String?,
        contentGravity: Int,
        contentMaxLineCount: Int,
        msgViewShown: Boolean
    ): Boolean {
        // The message view is hidden whatever content is passed, and false is returned for every
        // call.
        getMsgView()?.visibility = View.GONE
        return false
    }

    override fun refreshButtonViews(
        button: List<DialogServiceProvider.DialogInfo.DialogButtonInfo>,
        titleViewShown: Boolean,
        msgViewShown: Boolean
    ) {
        super.refreshButtonViews(button, titleViewShown, msgViewShown)
        // If there is no close layout, or its params are not LinearLayout ones, the margin is left
        // as it is.
        val params = (getCloseBtnLayout()?.layoutParams as? LinearLayout.LayoutParams)
        if (params != null) {
            // For example, the margin is 34dp when the message is flagged shown, and 0dp when it
            // is not.
            params.topMargin =
                resources.getDimensionPixelSize(if (msgViewShown) R.dimen._34_dp else R.dimen._0_dp)
            // Setting the params again makes the view request a new layout so the margin takes
            // effect.
            getCloseBtnLayout()?.layoutParams = params
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
