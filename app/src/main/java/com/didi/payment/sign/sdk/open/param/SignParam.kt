package com.didi.payment.sign.sdk.open.param

/** What a sign is for: the channel and the kind of binding. */
class SignParam {
    var channelId: Int = 0
    var bindType: Int = 0
}
