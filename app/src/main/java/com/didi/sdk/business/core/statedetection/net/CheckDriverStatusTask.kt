/*
 * Builds and sends the driver status check request each time the task runs, passing along whether
 * the assistant window is visible. The result goes only to the optional callback given at
 * construction.
 */
package com.didi.sdk.business.core.statedetection.net

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.assistantwindow.api.AssistantWindowProxy as AssistantWindowBusinessService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.RequestBuilder
import com.didi.sdk.foundation.net.NetRequestCallback

class CheckDriverStatusTask (private val callback: NetRequestCallback<BaseNetResponse>?) : Runnable {
    override fun run() {
        // Visibility is read on every run, not at construction, so the flag matches the window's
        // state at send time: 1 if visible, 0 if hidden.
        NetRequestManager.getInstance().sendRequest(RequestBuilder.Builder()
            .baseUrl(RequestEnvService.getInstance().host())
            .apiName("dCheckDriverStatus")
            .param("message_notice_status", if (AssistantWindowBusinessService.getInstance().isVisible()) 1 else 0)
            .build(), callback)
    }
}
