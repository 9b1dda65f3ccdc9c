package com.peltelin.driver.order_serving.serving.component.drunkwake.model

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.Schedulers

class DrunkWakeBiz {

    companion object {

        fun requestDrunkWakeInfo(orderId: String, callback: NetRequestCallback<DrunkWakeInfo>) {
            Schedulers.execute{
                NetClient.getInstance().send(
                    NetRequest.RequestBuilder().host(RequestEnvService.getInstance().env).path("dKfDrunkReminder")
                        .method(NetRequestType.GET).param("order_id", orderId).build(),
                    callback
                )
            }

        }
    }
}
