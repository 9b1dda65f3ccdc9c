/*
 * Channel 126 payment method that needs no outside step.
 */
package com.kf.universal.pay.sdk.method.balance

import android.content.Context
import com.kf.universal.pay.sdk.method.internal.PayMethod
import com.kf.universal.pay.sdk.method.model.PrepayInfo

class BalanceMethod(context: Context) : PayMethod(context) {
    override fun getChannelID(): Int {
        return 126
    }

    override fun getRequestCodeForSign(): Int {
        return 0
    }

    /**
     * Ignores the prepay info and reports success at once; nothing happens when mCallBack is null.
     */
    override fun dopay(payParam: PrepayInfo?) {
        mCallBack?.onSuccess()
    }

    /**
     * Both checks accept any parameter, null included.
     */
    override fun <T : Any?> checkPaySupport(payParam: T): Boolean {
        return true
    }

    override fun <T : Any?> checkDataValid(payParam: T): Boolean {
        return true
    }

}
