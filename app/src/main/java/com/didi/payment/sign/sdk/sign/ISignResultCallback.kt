/*
 * Declares one no-argument callback method for reporting that signing succeeded.
 */
package com.didi.payment.sign.sdk.sign

interface ISignResultCallback {

    fun onSignSuccess()

}
