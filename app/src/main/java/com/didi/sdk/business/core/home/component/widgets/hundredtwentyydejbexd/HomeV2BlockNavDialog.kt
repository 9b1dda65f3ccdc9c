/*
 * Customizes the bottom-style intercept dialog by adjusting two views the parent class supplies:
 * the title text size is set to 18, and the main icon is resized to a square sized by the _150_dp
 * dimension.
 */
package com.didi.sdk.business.core.home.component.widgets.hundredtwentyydejbexd

import android.widget.ImageView
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHInterceptDialog
import com.didi.sdk.foundation.tools.ResUtils
import com.didi.sdk.tools.widgets.KfTextView

class HomeV2BlockNavDialog : HHInterceptDialog {

    constructor(dialogInfo: DialogServiceProvider.DialogInfo) : super(dialogInfo) {
    }

    override fun getTitleView(): KfTextView? {
        return getTitleWidget()?.apply {
            setTextSize(18f)
        }
    }

    override fun getMainIconView(): ImageView? {
        return super.getMainIconView()?.apply {
            val lp = layoutParams
            lp.height = ResUtils.getDimenPx(R.dimen._150_dp)
            lp.width = ResUtils.getDimenPx(R.dimen._150_dp)
            // The layoutParams are assigned back so the view picks up the new size; changing the
            // fields alone would not request a new layout.
            layoutParams = lp
        }
    }
}
