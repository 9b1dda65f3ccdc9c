package com.didi.sdk.business.config.api

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BizServerConfigBizTest {
    @Test
    fun theConfigOfTheBackendReachesTheCallback() {
        val answer = ArrayBlockingQueue<String>(1)
        BizServerConfigBiz.doGetConfig(
            RequestEnvService.getInstance().resolveUrl("api.platform.example/biz-api/v1/driver/"), "dGetBizConfig",
            object : NetRequestCallback<String> {
                override fun onReceiveResponse(requestId: String?, value: String?) {
                    answer.put(value ?: "")
                }

                override fun onReceiveError(requestId: String?, response: BaseNetResponse?) {
                    answer.put("error: ${response?.errmsg}")
                }
            })
        val config = JsonParser.parseString(answer.poll(5, TimeUnit.SECONDS)).asJsonObject
        assertEquals(0, config["errno"].asInt)
        val data = config["data"].asJsonObject
        assertEquals("0.1", data["version"].asString)
        assertEquals("2", data["apptype"].asString)
        assertEquals("2", data["ostype"].asString)
    }
}
