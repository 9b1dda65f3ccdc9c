package com.kf.universal.base.dialog

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.kf.universal.pay.onecar.R
import com.kf.universal.pay.sdk.method.model.SignGuideModel
import com.peltelin.driver.Pages
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WithoutCodeGuideDialogTest {
    @get:Rule
    val pages = Pages

    @Test
    fun theGuideShowsItsTextsAndAnswersThePaymentModeChosen() {
        val activity = Pages.start(FragmentActivity::class.java).get()
        val chosen = mutableListOf<Int>()
        val dialog = WithoutCodeGuideDialog()
        dialog.setData(SignGuideModel().apply { indicateTitle = "开通免密支付"; payType = 194 }, null,
            object : WithoutCodeGuideDialog.PaymentModeCallback {
                override fun onClickPayment(payMode: Int) { chosen.add(payMode) }
            })
        dialog.show(activity.supportFragmentManager, "guide")
        shadowOf(Looper.getMainLooper()).idle()
        val root = dialog.requireView()
        assertEquals("开通免密支付", root.findViewById<TextView>(R.id.dialog_title).text)
        assertEquals("直接支付", root.findViewById<TextView>(R.id.dialog_btn_direct).text)
        root.findViewById<android.view.View>(R.id.dialog_btn_bg).performClick()
        root.findViewById<android.view.View>(R.id.dialog_btn_direct).performClick()
        assertEquals(listOf(WithoutCodeGuideDialog.PaymentModeCallback.WithoutCodeMode,
            WithoutCodeGuideDialog.PaymentModeCallback.DirectMode), chosen)
    }
}
