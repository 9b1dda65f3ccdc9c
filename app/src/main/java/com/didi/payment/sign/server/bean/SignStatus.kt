package com.didi.payment.sign.server.bean

/** The payer's sign contracts: the channels signed. */
class SignStatus {
    var errno: Int = -1
    var signedChannels: List<Int>? = null
}
