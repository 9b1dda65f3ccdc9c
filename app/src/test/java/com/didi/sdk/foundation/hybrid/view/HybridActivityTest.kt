package com.didi.sdk.foundation.hybrid.view

import android.os.Looper
import com.didi.onehybrid.jsbridge.JavascriptBridge
import com.didi.sdk.foundation.hybrid.HybridFragmentFactory
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.H5Page
import com.didi.sdk.business.api.H5Router
import com.didi.sdk.business.api.RequestEnvService
import com.peltelin.driver.Pages
import com.peltelin.driver.app.third.hybrid.HybridInitHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class HybridActivityTest {
    @get:Rule
    val pages = Pages

    private val app = RuntimeEnvironment.getApplication()
    private val url = RequestEnvService.getInstance().host + "fusion/pay.html"

    @Before
    fun setUp() = HybridInitHelper.init(app)

    /** The page H5Router opens, as the program opens it. */
    private fun openPage(page: String = url): ActivityController<HybridActivity> {
        H5Router.getInstance().open(app, page)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(HybridActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        return Pages.start(HybridActivity::class.java, intent)
    }

    private fun callFromPage(activity: HybridActivity, module: String, method: String, args: String) {
        (shadowOf(activity.getWebView()).getJavascriptInterface("andfusion") as JavascriptBridge).call(module, method, args, "1")
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun h5RouterOpensTheUrlInTheContainer() {
        assertEquals(url, shadowOf(openPage().get().getWebView()).lastLoadedUrl)
    }

    @Test
    fun payModuleAnswersTheSelectedCoupon() {
        val activity = openPage().get()
        callFromPage(activity, "PayHybridModule", "selectedCoupon", """{"coupon_id":"c7","select_best_combination":1}""")
        assertTrue(activity.isFinishing)
        assertEquals("c7", shadowOf(activity).resultIntent.getStringExtra("para_coupons_select"))
        assertEquals(1, shadowOf(activity).resultIntent.getIntExtra("para_select_best_combination", 0))
    }

    @Test
    fun aPageOfAnotherHostDoesNotReachTheModules() {
        val activity = openPage("https://third.example/pay.html").get()
        callFromPage(activity, "PayHybridModule", "selectedCoupon", """{"coupon_id":"c7","select_best_combination":1}""")
        assertFalse(activity.isFinishing)
    }

    @Test
    fun kefuVoiceAnswerGoesBackToThePage() {
        val activity = openPage().get()
        callFromPage(activity, "KefuModule", "sendVoice", """{"voice":"v1"}""")
        val script = shadowOf(activity.getWebView()).lastLoadedUrl
        assertTrue(script, script.startsWith("javascript:window.didi.bridge._callback({"))
        assertTrue(script, script.contains("voiceUploadFinish") && script.contains("v1"))
    }

    @Test
    fun closingThePageDestroysTheWebView() {
        val controller = openPage()
        val web = controller.get().getWebView()
        controller.destroy()
        assertTrue(shadowOf(web).wasDestroyCalled())
        assertNull(web.parent)
    }

    @Test
    fun simpleWebViewHandsRendererLossAndBridgeSizeToItsOwner() {
        val activity = openPage().get()
        val web = SimpleFusionWebView(activity)
        var changed = 0f
        web.setOnViewSizeChangedListener(object : SimpleFusionWebView.OnViewSizeChangedListener {
            override fun onViewSizeChangedByBridge(ratio: Float) {
                changed = ratio
            }
        })
        web.setOnRenderProcessGoneListener(object : OnWebRenderProcessGoneListener {
            override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail, isForeground: Boolean) = true
        })
        web.loadUrl(url)
        (shadowOf(web).getJavascriptInterface("andfusion") as JavascriptBridge).call(SimpleFusionWebView.MODULE_NAME, "updateViewSize", """{"ratio":0.5}""", "1")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0.5f, changed)
        assertTrue(web.webViewClient.onRenderProcessGone(web, object : RenderProcessGoneDetail() {
            override fun didCrash() = true
            override fun rendererPriorityAtExit() = 0
        }))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun openPageAddsTheRequestQuery() {
        H5Router.getInstance().openPage(app, url, H5Page.H5Request.Builder().setQuery("oid=9").build())
        assertEquals("$url?oid=9", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun hybridFragmentShowsItsPage() {
        val activity = Pages.start(FragmentActivity::class.java).get()
        val fragment = HybridFragmentFactory.create(url)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertEquals(url, shadowOf(fragment.getWebView()).lastLoadedUrl)
    }
}
