/*
 * Requests the sign list for a token and passes the resulting SignStatus to a Kotlin callback, or
 * null when the request fails.
 */
package com.kf.universal.open

import android.content.Context
import com.didi.payment.sign.constant.KFSignParms
import com.didi.payment.sign.server.bean.SignStatus
import com.didi.payment.sign.server.SignListRequest
import com.didichuxing.foundation.rpc.RpcService
import java.io.IOException

/**
 * 获取签约列表信息
 */
object SignListHelper {

    @JvmStatic
    fun getSignList(context: Context, token: String, callback: (SignStatus?) -> Unit) {
        val params = KFSignParms()
        params.token = token
        SignListRequest(context, params)
            .request(true, 36, object : RpcService.Callback<Any?> {
                override fun onSuccess(o: Any?) {
                    // The cast assumes the response is a SignStatus or null; any other type throws
                    // ClassCastException.
                    handleSignStatus(o as SignStatus?)
                }

                private fun handleSignStatus(status: SignStatus?) {
                    callback(status)
                }

                override fun onFailure(e: IOException?) {
                    // Failure is reported as null, so callers cannot tell a failed request from a
                    // successful one that returned no status.
                    callback(null)
                }
            })
    }
}
