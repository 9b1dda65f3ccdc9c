package com.didi.payment.sign.sdk.open

import androidx.fragment.app.FragmentActivity
import com.didi.payment.sign.sdk.open.callback.SignCallback
import com.didi.payment.sign.sdk.open.param.SignParam

/** Signs the contract of a channel. */
interface ISignApi {
    /** False when the channel cannot be signed here. */
    fun sign(activity: FragmentActivity, param: SignParam, callback: SignCallback): Boolean
}
