package com.didi.payment.sign.viewmodel

import android.os.Looper
import com.didi.payment.sign.server.bean.SignMarketingResponse
import com.didi.payment.sign.server.bean.SignSucDialogResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignViewModelsTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) break
            Thread.sleep(10)
        }
    }

    @Test
    fun signMarketingFetchesItsCardAndDialog() {
        val model = SignMarketingViewModel(app)
        var card: SignMarketingResponse? = null
        model.requestSignMarketingInfo(hashMapOf("token" to "t"), "cashier") { card = it }
        var dialog: SignSucDialogResponse? = null
        model.requestSignSuccessDialog(hashMapOf("token" to "t")) { dialog = it }
        waitFor { card != null && dialog != null }
        assertEquals("show_content@cashier", card!!.data!!.title)
        assertEquals("sign_result@payment", dialog!!.data!!.title)
    }

    @Test
    fun paymentSettingFetchesTheBankCardsOfTheToken() {
        val model = PaymentSettingViewModel(app)
        model.tokenLiveData.value = "t"
        model.fetchBankCardInfo()
        waitFor { model.bankCardLiveData.value != null }
        assertEquals("招商银行", model.bankCardLiveData.value!!.cards[0].bankName)
    }
}
