package com.didi.payment.sign.sdk.sign

import com.didi.payment.sign.sdk.open.callback.SignCallback
import com.didi.payment.sign.sdk.open.param.SignParam

/** A channel whose contract (free-password pay) can be signed. */
interface ISignChannel {
    fun sign(param: SignParam, callback: SignCallback)

    fun onActivityResume()

    fun onActivityResult(resultCode: Int)

    fun isInstalled(): Boolean
}
