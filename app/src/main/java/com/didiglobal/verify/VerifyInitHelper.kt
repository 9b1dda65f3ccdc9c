package com.didiglobal.verify

import android.app.Application
import com.didi.sdk.business.api.FaceVerifyConfig
import com.didi.sdk.business.api.FaceVerifyService
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.api.RequestEnvService

/** Sets up the face checks when the app starts: the face service's host and channel, and their results tracked. */
object VerifyInitHelper {
    private const val TAG = "VerifyInitHelper"

    @JvmStatic
    fun init(application: Application) {
        FaceVerifyService.getInstance().setConfig(FaceVerifyConfig(application, application.packageName,
            RequestEnvService.getInstance().host, object : FaceVerifyConfig.ResultListener {
                override fun reportResult(bizCode: Int, sessionId: String?, result: FaceVerifyService.UserVerifyResult) {
                    OmegaTracker.getInstance().trackEvent("face_verify_result", mapOf("bizCode" to bizCode,
                        "sessionId" to sessionId, "code" to result.resultCode, "subCode" to result.subCode))
                }

                override fun onError(bizCode: Int, code: Int, sessionId: String?) {
                    LogService.getInstance().error(TAG, "face verify error $code, bizCode $bizCode, session $sessionId")
                }

                override fun onResult(key: String?, code: Int, extra: String?) {
                    OmegaTracker.getInstance().trackEvent("car_face_verify_result", mapOf("key" to key, "code" to code))
                }
            }))
    }
}
