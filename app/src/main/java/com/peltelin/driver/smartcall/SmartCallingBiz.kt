/*
 * Sends a security call's status to the server's dUploadCallStatus API as an asynchronous request,
 * passing the order id, call id, call type and status as parameters.
 */
package com.peltelin.driver.smartcall

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.RequestBuilder
import com.didi.sdk.tools.utils.Schedulers
import com.peltelin.driver.util.AppConstants

class SmartCallingBiz {
    
    companion object {
        
        /**
         * Upload security call status to server
         */
        @JvmStatic
        fun uploadCallStatus(
            phoneId: String?,
            phoneType: Int?,
            status: Int?,
            oid: String?,
            callback: NetRequestCallback<BaseNetResponse>?
        ) {
            // Building and sending run through Schedulers.execute, so this method returns before
            // the request goes out, and results or failures reach the callback rather than the
            // caller.
            Schedulers.execute {
                val request = RequestBuilder.Builder()
                    .baseUrl(AppConstants.SERVER_URL)
                    .apiName("dUploadCallStatus")
                    .param("oid", oid)
                    .param("phone_id", phoneId)
                    .param("phone_type", phoneType)
                    .param("status", status)
                    .build()
                    
                // The callback may be null; SecurityCallDmcReceiver passes null when it reports
                // missing permission.
                NetRequestManager.getInstance().sendRequest(request, callback)
            }
        }
    }
}
