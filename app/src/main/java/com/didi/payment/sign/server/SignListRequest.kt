package com.didi.payment.sign.server

import android.content.Context
import com.didi.payment.sign.constant.KFSignParms
import com.didi.payment.sign.server.bean.SignStatus
import com.didi.sdk.business.api.RequestEnvService
import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.foundation.rpc.RpcServiceFactory
import com.didichuxing.foundation.rpc.annotation.BodyParameter
import com.didichuxing.foundation.rpc.annotation.Path
import java.io.IOException

/** The sign list request: the payer's sign contracts (SignStatus) for a scene. */
class SignListRequest(private val context: Context, private val params: KFSignParms) {

    interface SignListService : RpcService {
        @Path("/sign/list")
        fun getSignList(@BodyParameter("") params: Map<String, Any?>, callback: RpcService.Callback<SignStatus>)
    }

    fun request(needAll: Boolean, scene: Int, callback: RpcService.Callback<Any?>) {
        val body = HashMap<String, Any?>(params.requestParams ?: emptyMap())
        body["token"] = params.token
        body["need_all"] = if (needAll) 1 else 0
        body["scene"] = scene
        RpcServiceFactory(context).newRpcService(SignListService::class.java,
            RequestEnvService.getInstance().resolveUrl("pay.sign.example/"))
            .getSignList(body, object : RpcService.Callback<SignStatus> {
                override fun onSuccess(value: SignStatus?) = callback.onSuccess(value)

                override fun onFailure(e: IOException?) = callback.onFailure(e)
            })
    }
}
