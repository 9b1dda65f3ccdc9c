package com.didi.payment.base.net.http

import com.didi.payment.base.net.DownloadCallback
import com.didi.payment.base.net.HttpCallback
import com.didi.payment.base.net.HttpError
import com.didi.sdk.business.api.ServiceConfig
import com.didi.sdk.foundation.push.waitFor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.Backend
import java.io.File
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class HttpManagerTest {
    private val host = ServiceConfig.getInstance().payConfig.host

    /** Runs a request of the manager the start set up; answers what reached its callback. */
    private fun call(request: (HttpManager, HttpCallback) -> Unit): String {
        var got: String? = null
        request(HttpManager.getInstance(), object : HttpCallback {
            override fun onSuccess(response: JSONObject) { got = "json ${response.getJSONObject("data")}" }
            override fun onStringSuccess(response: String) { got = "text $response" }
            override fun onFailure(error: HttpError) { got = "error ${error.code}" }
        })
        waitFor { got != null }
        return got!!
    }

    @Test
    fun getAndPostReachTheStandInWithTheCommonParams() {
        assertEquals("json {\"paid\":false}", call { m, cb -> m.getJson(host + "didipay/paystatus", null, mapOf("out_trade_id" to "b1"), cb) })
        Backend.putFile("/pay/note.txt", "hello".toByteArray())
        assertEquals("text hello", call { m, cb -> m.getString(host + "pay/note.txt", mapOf("h" to "1"), null, cb) })
        assertEquals("json {\"status\":0}", call { m, cb -> m.post(host + "sign/status", null, mapOf("request_code" to 7), cb) })
        val seen = Backend.seen("/sign/status").last()
        assertTrue(seen, seen.contains("\"request_code\":\"7\"") && seen.contains("\"app_id\":\"peltelin_driver_pay\"") && seen.contains("\"platform\":\"2\""))
    }

    @Test
    fun failuresReportTheirCodes() {
        assertEquals("error -2", call { m, cb -> m.getJson(host + "pay/none", null, null, cb) })
        Backend.putFile("/pay/broken.json", "not json".toByteArray())
        assertEquals("error -3", call { m, cb -> m.getJson(host + "pay/broken.json", null, null, cb) })
        val closed = ServerSocket(0).use { it.localPort }
        assertEquals("error 6", call { m, cb -> m.postWithBody("http://localhost:$closed/pay", null, null, null, cb) })
    }

    @Test
    fun downloadWritesTheFileIntoTheCache() {
        Backend.putFile("/pay/card.png", ByteArray(3000) { it.toByte() })
        val got = mutableListOf<String>()
        HttpManager.getInstance().download(host + "pay/card.png", "card.png", object : DownloadCallback {
            override fun onProgress(progress: Int) { if (progress == 100) got.add("100%") }
            override fun onComplete() { got.add("done") }
            override fun onFailure() { got.add("failed") }
        })
        waitFor { got.contains("done") || got.contains("failed") }
        assertEquals(listOf("100%", "done"), got)
        assertEquals(3000L, File(RuntimeEnvironment.getApplication().externalCacheDir, "card.png").length())
    }
}
