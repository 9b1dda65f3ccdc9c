package com.peltelin.driver.smartcall

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.push.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Backend

@RunWith(RobolectricTestRunner::class)
class SmartCallingBizTest {
    @Test
    fun uploadsTheCallStatusToTheServer() {
        var answer: BaseNetResponse? = null
        SmartCallingBiz.uploadCallStatus("call-77", 1, 3, "oid-5", object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(requestId: String?, value: BaseNetResponse?) { answer = value }
            override fun onReceiveError(requestId: String?, response: BaseNetResponse?) { answer = response }
        })
        waitFor { answer != null }
        assertEquals(0, answer!!.errno)
        val seen = Backend.seen("dUploadCallStatus").last()
        assertTrue(seen, "call-77" in seen && "oid-5" in seen)
    }
}
