package com.kf.universal.base.http.callback

import com.google.gson.JsonParser
import com.kf.universal.base.http.model.BaseResponse
import com.kf.universal.base.http.model.Error
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HttpCallbackTest {
    class Bill { var fee: String? = null }

    private fun handle(errno: Int, data: String?): Any? {
        var got: Any? = null
        HttpCallback(RuntimeEnvironment.getApplication(), Bill::class.java, object : PayServiceCallback<Bill> {
            override fun onSuccess(t: Bill) { got = t }
            override fun onFail(error: Error) { got = error }
        }).onSuccess(BaseResponse().apply {
            this.errno = errno
            errmsg = "refused"
            this.data = data?.let { JsonParser.parseString(it) }
        })
        return got
    }

    @Test
    fun errnoZeroParsesTheDataAndOtherErrnosFail() {
        assertEquals("12", (handle(0, "{\"fee\":\"12\"}") as Bill).fee)
        assertEquals(null, (handle(0, null) as Bill).fee)
        val error = handle(1001, null) as Error
        assertEquals(1001, error.code)
        assertEquals("refused", error.msg)
    }
}
