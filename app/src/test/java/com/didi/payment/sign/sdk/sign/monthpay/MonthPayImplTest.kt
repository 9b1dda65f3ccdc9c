package com.didi.payment.sign.sdk.sign.monthpay

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.didi.payment.sign.sdk.open.callback.SignCallback
import com.didi.payment.sign.sdk.open.param.SignParam
import com.peltelin.driver.Pages
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MonthPayImplTest {
    @get:Rule
    val pages = Pages

    @Test
    fun theContractIsSignedAndThePollOnResumeConfirmsIt() {
        val impl = MonthPayImpl(Pages.start(FragmentActivity::class.java).get())
        var signed = 0
        impl.sign(SignParam().apply { channelId = 308 }, object : SignCallback {
            override fun onSuccess() { signed++ }
        })
        assertEquals(1, signed)
        impl.onActivityResume()
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (signed == 2) break
            Thread.sleep(10)
        }
        assertEquals(2, signed)
        impl.onActivityResume()
        assertEquals(2, signed)
    }
}
