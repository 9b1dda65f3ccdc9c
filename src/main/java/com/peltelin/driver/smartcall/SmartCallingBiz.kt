package com.peltelin.driver.smartcall

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetService
import com.didi.sdk.foundation.net.Request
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
            Schedulers.Background.execute {
                val request = Request.Builder()
                    .url(AppConstants.SERVER_URL)
                    .method("dUploadCallStatus")
                    .param("oid", oid)
                    .param("phone_id", phoneId)
                    .param("phone_type", phoneType)
                    .param("status", status)
                    .build()
                    
                NetService.getInstance().send(request, callback)
            }
        }
    }
}
