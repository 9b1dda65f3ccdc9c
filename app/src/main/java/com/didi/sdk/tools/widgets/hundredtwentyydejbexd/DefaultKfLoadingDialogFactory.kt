/*
 * Creates a KfLoadingDialog for a context and picks its style by the dimEnable flag.
 */
package com.didi.sdk.tools.widgets.hundredtwentyydejbexd

import android.content.Context

import com.didi.sdk.tools.widgets.R

class DefaultKfLoadingDialogFactory : KfLoadingDialogFactory {
    override fun create(context: Context, dimEnable: Boolean): KfLoadingDialog {
        return if (dimEnable) {
            KfLoadingDialog(context)
        } else {
            // With dimEnable false, the KfDialogWithoutDim style is passed; with true, the
            // constructor's default style is kept.
            KfLoadingDialog(context, R.style.KfDialogWithoutDim)
        }
    }
}
