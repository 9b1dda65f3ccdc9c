package com.kf.universal.auth.api.verify

import android.os.Looper
import com.didichuxing.foundation.rpc.RpcService
import com.kf.universal.auth.api.verify.bean.BindUrlBean
import com.kf.universal.auth.api.verify.bean.IdentityBean
import com.kf.universal.auth.api.verify.bean.UnionIdBean
import com.kf.universal.auth.api.verify.bean.VerifyBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class VerifyApiImplTest {
    private val api = VerifyApiImpl(RuntimeEnvironment.getApplication())

    /** Runs the request; answers the bean that reached its callback. */
    private inline fun <reified T> call(request: (RpcService.Callback<T>) -> Unit): T? {
        var got: Any? = null
        request(object : RpcService.Callback<T> {
            override fun onSuccess(value: T) { got = value }
            override fun onFailure(e: IOException?) { got = e }
        })
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (got != null) break
            Thread.sleep(10)
        }
        @Suppress("UNCHECKED_CAST")
        return got as T?
    }

    @Test
    fun theSixRequestsParseIntoTheirBeans() {
        val channels = call<VerifyBean> { api.queryDefaultChannelList(it) }!!
        assertEquals(listOf(126, 209, 308), channels.channelList.map { it.id })
        assertEquals(126, call<VerifyBean> { api.queryChannelList("kf", "t", 1, false, 100, it) }!!
            .channelList.first { it.selectState() == 1 }.id)
        assertEquals("bind/209", call<BindUrlBean> { api.getBindUrl(209, "t", it) }!!.url)
        assertTrue(call<IdentityBean> { api.verifyIdentityByType(209, "t", 1, VerifyApiImpl.OP_TYPE_OPEN_ID, "o", it) }!!.verified)
        assertFalse(call<IdentityBean> { api.verifyIdentityByType(209, "", 1, 9, "o", it) }!!.verified)
        assertEquals(0, call<IdentityBean> { api.verifyIdentity(209, 1, it) }!!.errno)
        assertEquals("union-c1", call<UnionIdBean> { api.queryUnionId("wx", "c1", it) }!!.unionId)
    }
}
