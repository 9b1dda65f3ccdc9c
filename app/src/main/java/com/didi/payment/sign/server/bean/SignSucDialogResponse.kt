package com.didi.payment.sign.server.bean

import com.google.gson.annotations.SerializedName

/** The dialog shown when a sign succeeded (freepay info, event sign_result). */
class SignSucDialogResponse {
    @SerializedName("errno")
    var errNo: Int = -1
    var data: SignMarketingResponse.Card? = null
}
