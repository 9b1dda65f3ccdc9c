package com.didi.sdk.foundation.face

import com.didi.greatwall.business.FinishCallback
import com.didi.sdk.business.api.FaceVerifyService
import org.json.JSONObject

internal class FaceVerifyCallback(private val request: FaceVerifyService.CarVerifyParam,
                                  private val callback: FaceVerifyService.CarVerifyCallback?): FinishCallback {

    override fun onFinish(code: Int, result: JSONObject?) {
        // Notifies the listener held in the shared service config first, if one is set, passing
        // the request's key and extra; the result JSON is never used.
        FaceVerifyService.getInstance().getConfig().getResultListener()?.apply {
            onResult(request.key, code, request.extra)
        }
        // The per-call callback, when given, runs after that listener and gets only the code.
        callback?.onResult(code)
    }
}
