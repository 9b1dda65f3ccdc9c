package com.didi.sdk.foundation.passport.api

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.passport.model.LoginResponse
import com.didi.sdk.foundation.passport.model.NCheckIdStatusResponse
import com.didi.unifylogin.base.model.LoginModel
import com.didi.unifylogin.base.net.pojo.response.BaseLoginSuccessResponse
import com.didi.unifylogin.base.net.pojo.response.BaseResponse
import com.didi.unifylogin.entrance.LoginPages
import com.didichuxing.foundation.rpc.RpcService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.Passport
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class LoginRelativeBizTest {
    private open class Answer<T> : NetRequestCallback<T> {
        var value: Any? = null
        override fun onReceiveResponse(requestId: String?, value: T) {
            this.value = value
        }

        override fun onReceiveError(requestId: String?, response: BaseNetResponse) {
            value = response
        }
    }

    @Test
    fun theTicketOfALoginPassesTheIdCheckAndLogsTheDriverIn() {
        val model = LoginModel.getInstance(RuntimeEnvironment.getApplication())
        model.sendCode("13800000006", 1, object : RpcService.Callback<BaseResponse> {
            override fun onSuccess(value: BaseResponse) {}
            override fun onFailure(e: IOException) {}
        })
        LoginPages.until("the code") { Passport.sentCode("13800000006") != null }
        var ticket: String? = null
        model.signInByCode("13800000006", Passport.sentCode("13800000006"),
            object : RpcService.Callback<BaseLoginSuccessResponse> {
                override fun onSuccess(value: BaseLoginSuccessResponse) {
                    ticket = value.ticket
                }

                override fun onFailure(e: IOException) {}
            })
        LoginPages.until("the ticket") { ticket != null }

        val status = object : Answer<NCheckIdStatusResponse>() {}
        LoginRelativeBiz().doCheckIdCardStatus(ticket!!, status)
        LoginPages.until("the ID card status") { status.value != null }
        assertEquals(NCheckIdStatusResponse.STATUS_VERIFIED, (status.value as NCheckIdStatusResponse).data.status)

        val login = object : Answer<LoginResponse>() {}
        LoginRelativeBiz().doLoginByTicket(ticket, null, login)
        LoginPages.until("the driver") { login.value != null }
        assertEquals("13800000006", (login.value as LoginResponse).data.phone)

        val stranger = object : Answer<LoginResponse>() {}
        LoginRelativeBiz().doLoginByTicket("not-a-ticket", null, stranger)
        LoginPages.until("the refusal") { stranger.value != null }
        assertEquals(101, (stranger.value as LoginResponse).errno)
    }
}
