package com.didi.payment.sign.sdk.open.callback

/** Hears that the contract of a channel was signed. */
interface SignCallback {
    fun onSuccess()
}
