/*
 * Creates a center-style notice dialog: each create call returns a new HHNoticeDialogFragment
 * holding the given DialogInfo.
 */
package com.didi.sdk.business.view.dialog.hh.center_style

import com.didi.sdk.business.api.DialogServiceProvider

class HHNoticeDialogFactory : DialogServiceProvider.DialogFactory {
    override fun create(dialogInfo: DialogServiceProvider.DialogInfo) =
        HHNoticeDialogFragment(dialogInfo)
}
