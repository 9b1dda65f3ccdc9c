package com.didi.payment.sign.server

import com.didichuxing.foundation.codec.FormSerializer
import com.didichuxing.foundation.gson.GsonDeserializer
import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.foundation.rpc.annotation.BodyParameter
import com.didichuxing.foundation.rpc.annotation.Deserialization
import com.didichuxing.foundation.rpc.annotation.Path
import com.didichuxing.foundation.rpc.annotation.Serialization
import com.didichuxing.foundation.rpc.annotation.TargetThread
import com.didichuxing.foundation.rpc.annotation.ThreadType

/**
 * 描述: 营销卡片网络接口
 */
interface SignMarketingService : RpcService {
    /**
     * 获取签约后营销卡片数据
     *
     * @query params 初始页面数据参数
     * @query callback 回调，参数：营销卡片数据
     */
    @Deserialization(value = GsonDeserializer::class)
    @Path(value = "/freepay/info")
    @Serialization(value = FormSerializer::class)
    fun getSignMarketingData(
        @BodyParameter(value = "") params: Map<String, Any?>,
        @TargetThread(value = ThreadType.MAIN) callback: RpcService.Callback<String>
    )
}
