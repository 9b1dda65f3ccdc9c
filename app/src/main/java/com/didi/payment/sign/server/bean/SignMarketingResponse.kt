package com.didi.payment.sign.server.bean

import com.google.gson.annotations.SerializedName

/** The marketing card shown after signing (freepay info, event show_content). */
class SignMarketingResponse {
    @SerializedName("errno")
    var errNo: Int = -1
    var data: Card? = null

    class Card {
        var title: String? = null
        var content: String? = null
    }
}
