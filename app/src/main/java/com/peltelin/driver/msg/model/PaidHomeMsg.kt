package com.peltelin.driver.msg.model

import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.google.gson.Gson

/** The home message of a push: the passenger paid. */
class PaidHomeMsg : HHHomeMsg() {
    companion object {
        @JvmStatic
        fun fromJson(json: String): PaidHomeMsg = Gson().fromJson(json, PaidHomeMsg::class.java)
    }
}
