package com.didi.payment.sign.sdk.open.callback

interface SignResultListener {

    /**
     * [isSuccess] 是否成功
     * [channelId] 渠道id
     */
    fun onSignResult(isSuccess: Boolean, channelId: Int)

}
