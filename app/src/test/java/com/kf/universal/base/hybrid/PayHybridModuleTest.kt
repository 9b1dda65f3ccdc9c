package com.kf.universal.base.hybrid

import android.content.Intent
import android.os.Looper
import com.didi.onehybrid.jsbridge.JavascriptBridge
import com.didi.sdk.business.api.H5Router
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.hybrid.view.HybridActivity
import com.peltelin.driver.Pages
import com.peltelin.driver.app.third.hybrid.HybridInitHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PayHybridModuleTest {
    @get:Rule
    val pages = Pages

    private val app = RuntimeEnvironment.getApplication()

    /** Opens the pay page as the program does, calls the bridge method from it; answers the page's result. */
    private fun callFromPage(method: String, args: String): Intent {
        HybridInitHelper.init(app)
        H5Router.getInstance().open(app, RequestEnvService.getInstance().host + "fusion/pay.html")
        val page = Pages.start(HybridActivity::class.java, shadowOf(app).nextStartedActivity).get()
        (shadowOf(page.getWebView()).getJavascriptInterface("andfusion") as JavascriptBridge)
            .call(PayHybridModule.HYBRID_MODULE_NAME, method, args, "1")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.isFinishing)
        return shadowOf(page).resultIntent
    }

    @Test
    fun eachBridgeMethodFinishesThePageWithItsResult() {
        assertEquals("", callFromPage("cancelSelectedCoupon", "{}").getStringExtra("para_coupons_select"))
        assertEquals("""{"channel":119}""", callFromPage("selectDeduction", """{"channel":119}""").getStringExtra("param_change_dachejin"))
        assertTrue(callFromPage("refreshPayInfo", "{}").getBooleanExtra("param_refresh_payinfo", false))
    }
}
