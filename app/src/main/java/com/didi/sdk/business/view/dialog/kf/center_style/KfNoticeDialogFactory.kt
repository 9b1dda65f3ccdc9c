/*
 * Builds a new KfNoticeDialogFragment from the dialog info each time the dialog service requests
 * one.
 */
package com.didi.sdk.business.view.dialog.kf.center_style

import com.didi.sdk.business.api.DialogServiceProvider

class KfNoticeDialogFactory: DialogServiceProvider.DialogFactory {
    override fun create(dialogInfo: DialogServiceProvider.DialogInfo): KfNoticeDialogFragment {
        return KfNoticeDialogFragment(dialogInfo)
    }
}
