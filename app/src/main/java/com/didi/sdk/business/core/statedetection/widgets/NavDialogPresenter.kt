package com.didi.sdk.business.core.statedetection.widgets

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.hotmap.hundredtwentyhwnex.BlockNavDialog

/**
 * Shows the hot map's navigation dialog for a place: a button click goes through the dialog's callback to the
 * listener (with the button's type and place) and closes the dialog.
 */
class NavDialogPresenter(private val dialogInfo: DialogServiceProvider.DialogInfo) {
    private var listener: DialogServiceProvider.ButtonClickListener? = null

    fun setButtonClickListener(listener: DialogServiceProvider.ButtonClickListener?) {
        this.listener = listener
    }

    fun show(activity: FragmentActivity) {
        val dialog = BlockNavDialog(dialogInfo)
        dialog.onButtonClickListener = DialogServiceProvider.OnButtonClickListener { button ->
            val index = dialogInfo.buttons.indexOf(button)
            val click = Runnable { listener?.onClick(button.extraInfo?.type ?: 0, index, "button") }
            dialogInfo.textCallback?.onClick(click, button, index) ?: click.run()
            dialog.dismissAllowingStateLoss()
        }
        dialog.show(activity.supportFragmentManager, "NavDialog")
    }
}
