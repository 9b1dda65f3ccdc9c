/*
 * Builds the bottom-style intercept dialog: each DialogInfo passed to create is wrapped in a new
 * HHInterceptDialog.
 */
package com.didi.sdk.business.view.dialog.hh.bottom_style

import com.didi.sdk.business.api.DialogServiceProvider

class HHDialogFactory : DialogServiceProvider.DialogFactory {
    override fun create(dialogInfo: DialogServiceProvider.DialogInfo): HHInterceptDialog {
        return HHInterceptDialog(dialogInfo)
    }
}
