package com.didi.sdk.business.core.statedetection.net

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.assistantwindow.api.AssistantWindowBusinessService
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback

class CheckDriverStatusTask (private val callback: NetRequestCallback<Any>) : Runnable {
    override fun run() {
        NetClient.getInstance().send(NetRequest.Builder()
            .host(RequestEnvService.getInstance().host())
            .path("dCheckDriverStatus")
            .param("message_notice_status", if (AssistantWindowBusinessService.getInstance().isVisible()) 1 else 0)
            .build(), callback)
    }
}
