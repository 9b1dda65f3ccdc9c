/*
 * Adjusts an intercept-style bottom dialog by changing the title text size and the main icon's
 * size. Each override takes the view supplied by the base dialog, changes it in place and returns
 * it.
 */
package com.didi.sdk.business.core.hotmap.hundredtwentyhwnex

import android.widget.ImageView
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHInterceptDialog
import com.didi.sdk.foundation.tools.ResUtils
import com.didi.sdk.tools.widgets.KfTextView

class BlockNavDialog(dialogInfo: DialogServiceProvider.DialogInfo = DialogServiceProvider.DialogInfo()): HHInterceptDialog(dialogInfo) {


    /**
     * Returns null, with nothing changed, when no title widget exists.
     */
    override fun getTitleView(): KfTextView? {
        return getTitleWidget()?.apply {
            textSize = 18f
        }
    }


    /**
     * Height and width use the same dimension, so the icon becomes square. Assigning layoutParams
     * back applies the new size.
     */
    override fun getMainIconView(): ImageView? {
        return super.getMainIconView()?.apply {
            val params = layoutParams
            params.height = ResUtils.getDimenPx(com.didi.sdk.business.core.hotmap.R.dimen._150_dp)
            params.width = ResUtils.getDimenPx(com.didi.sdk.business.core.hotmap.R.dimen._150_dp)
            layoutParams = params
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
