package com.didi.sdk.foundation.face

import com.didi.greatwall.business.FinishCallback
import com.didi.sdk.business.api.FaceVerifyApi
import com.didi.sdk.business.api.FaceVerifyService
import org.json.JSONObject

internal class FaceVerifyCallback(private val request: FaceVerifyApi.Request,
                                  private val callback: FaceVerifyApi.Callback?): FinishCallback {

    override fun onFinish(code: Int, result: JSONObject?) {
        FaceVerifyService.getInstance().config().resultListener()?.apply {
            onResult(request.key, code, request.extra)
        }
        callback?.onFinish(code)
    }
}
