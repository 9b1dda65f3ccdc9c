/*
 * A dialog OK listener that passes the confirm action for its held activity on to
 * PayContextUtil.onConfirm.
 */
package com.didi.payment.sign.sdk.sign

import androidx.fragment.app.FragmentActivity
import com.didi.payment.base.util.PayContextUtil
import com.didi.payment.base.view.dialog.OkListener

internal class OkCallback(private val activity: FragmentActivity) : OkListener {

    override fun onOk() {
        PayContextUtil.onConfirm(activity)
    }


}
