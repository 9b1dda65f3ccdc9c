package com.didi.sdk.business.core.hotmap.hundredtwentyhwnex

import android.widget.ImageView
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFragment
import com.didi.sdk.foundation.tools.DimenUtil
import com.didi.sdk.tools.widgets.KfTextView

class BlockNavDialog(dialogInfo: DialogServiceProvider.DialogInfo): HHDialogFragment(dialogInfo) {


    override fun getTitleView(): KfTextView? {
        return super.getTitleView()?.apply {
            textSize = 18f
        }
    }


    override fun getMainIconView(): ImageView? {
        return super.getMainIconView()?.apply {
            val params = layoutParams
            params.height = DimenUtil.getPixelSize(com.didi.sdk.business.core.hotmap.R.dimen._150_dp)
            params.width = DimenUtil.getPixelSize(com.didi.sdk.business.core.hotmap.R.dimen._150_dp)
            layoutParams = params
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
