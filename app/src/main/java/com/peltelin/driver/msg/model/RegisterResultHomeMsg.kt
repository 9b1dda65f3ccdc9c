package com.peltelin.driver.msg.model

import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.google.gson.Gson

/** The home message of a push: the result of the driver's registration. */
class RegisterResultHomeMsg : HHHomeMsg() {
    companion object {
        @JvmStatic
        fun fromJson(json: String): RegisterResultHomeMsg = Gson().fromJson(json, RegisterResultHomeMsg::class.java)
    }
}
