/*
 * Fetches drunk reminder info for one order: a GET request to the environment host, carrying only
 * order_id, is sent inside a Schedulers.execute block, and its result goes to the caller's
 * callback.
 */
package com.peltelin.driver.order_serving.serving.component.drunkwake.model

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.RequestBuilder
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.Schedulers
import com.didichuxing.foundation.rpc.annotation.ThreadType

class DrunkWakeBiz {

    companion object {

        fun requestDrunkWakeInfo(orderId: String, callback: NetRequestCallback<DrunkWakeInfo?>) {
            // The method returns at once, and the callback fires later on the thread type set on
            // the request, MAIN.
            Schedulers.execute{
                NetRequestManager.getInstance().sendRequest(
                    RequestBuilder.Builder().baseUrl(RequestEnvService.getInstance().host).apiName("dKfDrunkReminder")
                        .method(NetRequestType.GET).param("order_id", orderId).threadType(ThreadType.MAIN).build(),
                    callback
                )
            }

        }
    }
}
