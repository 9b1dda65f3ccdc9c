/*
 * Sends two requests to the API host given by RequestEnvService: an ID card status check by token,
 * and a login by ticket plus ID card number. Each method builds its request inside
 * Schedulers.execute and passes it to NetRequestManager, and the outcome goes only to the caller's
 * callback, which may be null.
 */
package com.didi.sdk.foundation.passport.api

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.RequestBuilder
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
            val lRquest = RequestBuilder.Builder()
                .apiName("dCheckIdCardStatus/index")
                .baseUrl(RequestEnvService.getInstance().apiHost())
                .param("token", token)
                .build()
            NetRequestManager.getInstance().sendRequest(lRquest, callback)
        }
    }

    fun doLoginByTicket(
        ticket: String?,
        idCardNo: String?,
        callback: NetRequestCallback<LoginResponse>?
    ) {
        Schedulers.execute {
            val lRquest = RequestBuilder.Builder()
                .apiName("dLogin/index")
                .baseUrl(RequestEnvService.getInstance().apiHost())
                .param("token", ticket ?: "")
                .param("id_card_no", idCardNo ?: "")
                .build()
            NetRequestManager.getInstance().sendRequest(lRquest, callback)
        }
    }
}
