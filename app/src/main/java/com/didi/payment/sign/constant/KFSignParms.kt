package com.didi.payment.sign.constant

/** The params of the sign requests: the payer's token and the request's own params. */
class KFSignParms {
    var token: String? = null
    var requestParams: HashMap<String, Any?>? = null
}
