package com.didi.sdk.foundation.passport.api

import com.didi.sdk.foundation.net.NetExecutor
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.passport.model.LoginResponse
import com.didi.sdk.foundation.passport.model.NCheckIdStatusResponse
import com.didi.sdk.tools.utils.Schedulers

class LoginRelativeBiz {
    companion object {
        const val ERRNO_JUMP_WEB = 2172
    }

    fun doCheckIdCardStatus(
        token: String,
        callback: NetRequestCallback<NCheckIdStatusResponse>?
    ) {
        Schedulers.execute {
            val lRquest = NetRequest.Builder()
                .path("dCheckIdCardStatus/index")
                .encrypt(false)
                .param("token", token)
                .build()
            NetExecutor.getInstance().execute(lRquest, callback)
        }
    }

    fun doLoginByTicket(
        ticket: String?,
        idCardNo: String?,
        callback: NetRequestCallback<LoginResponse>?
    ) {
        Schedulers.execute {
            val lRquest = NetRequest.Builder()
                .path("dLogin/index")
                .encrypt(false)
                .param("token", ticket ?: "")
                .param("id_card_no", idCardNo ?: "")
                .build()
            NetExecutor.getInstance().execute(lRquest, callback)
        }
    }
}
