/*
 * Builds the dialog for the dialog service by wrapping the given DialogInfo in a KfDialogFragment.
 */
package com.didi.sdk.business.view.dialog.kf.bottom_style

import com.didi.sdk.business.api.DialogServiceProvider

class KfDialogFactory: DialogServiceProvider.DialogFactory {
    override fun create(dialogInfo: DialogServiceProvider.DialogInfo): KfDialogFragment {
        // Each call returns a new fragment, and none is cached or reused.
        return KfDialogFragment(dialogInfo)
    }
}
