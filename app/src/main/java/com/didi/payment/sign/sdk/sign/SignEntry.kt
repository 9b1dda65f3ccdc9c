package com.didi.payment.sign.sdk.sign

import androidx.fragment.app.FragmentActivity
import com.didi.payment.sign.constant.KFSignParms
import com.didi.payment.sign.sdk.open.callback.SignCallback
import com.didi.payment.sign.sdk.open.callback.SignResultListener
import com.didi.payment.sign.sdk.open.param.SignParam

/** The sign entry: signs a channel's contract through the sign API and tells the listener. */
class SignEntry private constructor() {

    fun sign(params: KFSignParms, activity: FragmentActivity?, signParam: SignParam,
             showLoading: Boolean, listener: SignResultListener) {
        activity ?: return
        SignApiClosure()?.sign(activity, signParam, object : SignCallback {
            override fun onSuccess() = listener.onSignResult(true, signParam.channelId)
        })
    }

    companion object {
        @JvmField
        val instance = SignEntry()
    }
}
