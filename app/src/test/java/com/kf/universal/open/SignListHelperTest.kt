package com.kf.universal.open

import android.os.Looper
import com.didi.payment.sign.server.bean.SignStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.Pay

@RunWith(RobolectricTestRunner::class)
class SignListHelperTest {
    private fun signList(): SignStatus? {
        var got: SignStatus? = null
        var answered = false
        SignListHelper.getSignList(RuntimeEnvironment.getApplication(), "t") { got = it; answered = true }
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (answered) break
            Thread.sleep(10)
        }
        return got
    }

    @Test
    fun theSignStatusNamesTheSignedChannels() {
        Pay.markSigned(408)
        assertEquals(listOf(308), signList()!!.signedChannels)
    }
}
