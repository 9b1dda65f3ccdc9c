package com.didi.payment.sign.sdk.open

import androidx.fragment.app.FragmentActivity
import com.didi.payment.sign.sdk.open.callback.SignCallback
import com.didi.payment.sign.sdk.open.param.SignParam
import com.didi.payment.sign.sdk.sign.monthpay.MonthPayImpl

object SignApiFactory {
    /** The sign API: month pay (308) is the channel signed here. */
    @JvmStatic
    fun createSignApi(): ISignApi = object : ISignApi {
        override fun sign(activity: FragmentActivity, param: SignParam, callback: SignCallback): Boolean {
            val channel = if (param.channelId == 308) MonthPayImpl(activity) else return false
            channel.sign(param, callback)
            return true
        }
    }
}
