package com.didi.onehybrid.container

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import com.didi.onehybrid.android.wrapper.WebResourceResponseImpl
import com.didi.onehybrid.business.PERFORMANCE_EVENT
import com.didi.onehybrid.business.function.cache.ResourceCacheItem
import com.didi.onehybrid.business.function.cache.resourceintercept.ActiveLruCacheManager
import com.didi.onehybrid.jsbridge.JavascriptBridge
import com.didi.onehybrid.android.wrapper.WebResourceRequestImpl
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.hybrid.view.HybridActivity
import com.didichuxing.omega.sdk.init.OmegaSDK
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
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import standin.Backend
import com.didichuxing.pkg.download.OfflinePkgMgr
import java.net.ServerSocket
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FusionWebViewTest {
    @get:Rule
    val pages = Pages

    private val host = RequestEnvService.getInstance().host

    @Before
    fun setUp() = HybridInitHelper.init(RuntimeEnvironment.getApplication())

    private fun open(url: String) = Pages.start(HybridActivity::class.java,
        Intent(Intent.ACTION_VIEW, Uri.parse(url))).get()

    private fun request(url: String, method: String = "GET") = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = method
        override fun getRequestHeaders() = mapOf("Accept" to "*/*")
    }

    @Test
    fun webViewIsConfiguredByTheInitializer() {
        val settings = open(host + "fusion/a.html").getWebView().settings
        assertTrue(settings.javaScriptEnabled && settings.domStorageEnabled)
        assertFalse(settings.allowFileAccess)
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, settings.mixedContentMode)
        assertTrue(settings.userAgentString.endsWith("FusionKit/2.0.0 OffMode/0"))
    }

    @Test
    fun resourceComesFromNetworkThenMemoryThenDisk() {
        val web = open(host + "fusion/b.html").getWebView()
        val url = host + "fusion/b.js"
        val first = web.webViewClient.shouldInterceptRequest(web, request(url))!!
        assertEquals("/* /fusion/b.js */", first.data.readBytes().decodeToString())
        assertEquals(3, web.fusionRuntimeInfo.sources[url])
        web.webViewClient.shouldInterceptRequest(web, request(url))
        assertEquals(5, web.fusionRuntimeInfo.sources[url])
        ActiveLruCacheManager.remove(url)
        val fromDisk = web.webViewClient.shouldInterceptRequest(web, request(url))!!
        assertEquals(2, web.fusionRuntimeInfo.sources[url])
        assertEquals("application/javascript", fromDisk.mimeType)
        assertNull(web.webViewClient.shouldInterceptRequest(web, request(url, "POST")))
    }

    @Test
    fun offlineBundleAnswersItsPaths() {
        Backend.putFile("/offline/shop/3.zip", zip("c.css", "body{}"))
        // the manager is one for the process: forget the last test's update, as a new process would
        OfflinePkgMgr::class.java.getDeclaredField("lastUpdate").apply { isAccessible = true }.setLong(OfflinePkgMgr.getInstance(), 0)
        OfflinePkgMgr.getInstance().init()
        val web = open(host + "fusion/c.html").getWebView()
        val url = RequestEnvService.getInstance().h5Host + "shop/c.css"
        var response: WebResourceResponse? = null
        for (i in 0 until 100) {
            response = web.webViewClient.shouldInterceptRequest(web, request("$url?v=1"))
            if (response?.responseHeaders?.get("fusion_source") == "offline") break
            Thread.sleep(50)
        }
        assertEquals("*", response!!.responseHeaders["Access-Control-Allow-Origin"])
        assertEquals("body{}", response.data.readBytes().decodeToString())
        assertEquals(1, web.fusionRuntimeInfo.sources["$url?v=1"])
    }

    private fun zip(name: String, content: String): ByteArray {
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use { it.putNextEntry(ZipEntry(name)); it.write(content.toByteArray()) }
        return bytes.toByteArray()
    }

    @Test
    fun olderCachePathLoadsUntilTenErrors() {
        val web = open(host + "fusion/d.html").getWebView()
        val item = ResourceCacheItem(web.settingSupervisor, web.fusionRuntimeInfo)
        val good = WebResourceRequestImpl(request(host + "fusion/d.js"))
        assertEquals("/* /fusion/d.js */", item.shouldInterceptRequest(web, good)!!.data.readBytes().decodeToString())
        val closed = ServerSocket(0).use { it.localPort }
        repeat(10) { assertNull(item.shouldInterceptRequest(web, WebResourceRequestImpl(request("http://127.0.0.1:$closed/e.js")))) }
        assertEquals(10, OmegaSDK.getEvents().count { it.eventId == "webview_http_error_monitor" })
        assertNull(item.shouldInterceptRequest(web, good))
    }

    @Test
    fun othersItemReportsMetricsCrashesAndReloads() {
        val page = host + "fusion/f.html"
        val activity = open(page)
        val web = activity.getWebView()
        web.webViewClient.onPageStarted(web, page, null)
        assertTrue(shadowOf(web).lastLoadedUrl.contains("window.FKMetrics.url='$page'"))
        web.webViewClient.onPageFinished(web, page)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(shadowOf(web).lastEvaluatedJavascript.startsWith("javascript:andfusion.sendPerformance('$page'"))
        (shadowOf(web).getJavascriptInterface("andfusion") as JavascriptBridge).sendPerformance(page, "{}", "[]", "1")
        assertTrue(OmegaSDK.getEvents().any { it.eventId == PERFORMANCE_EVENT && it.attrs["url"] == page })

        val broken = host + "fusion/g.html"
        web.settingSupervisor.markInterrupted(broken)
        assertFalse(web.webViewClient.shouldOverrideUrlLoading(web, request(broken)))
        assertEquals(broken, shadowOf(web).lastLoadedUrl)

        assertTrue(web.webViewClient.onRenderProcessGone(web, object : RenderProcessGoneDetail() {
            override fun didCrash() = true
            override fun rendererPriorityAtExit() = 0
        }))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertTrue(OmegaSDK.getEvents().any { it.eventId == "tech_webview_crash" })
    }

    @Test
    fun wrappersHandTheirCallsThrough() {
        val origin = WebResourceResponse("text/css", "UTF-8", null)
        WebResourceResponseImpl(origin).apply {
            setStatusCodeAndReasonPhrase(404, "Not Found")
            setMimeType("text/html")
        }
        assertEquals(404, origin.statusCode)
        assertEquals("text/html", origin.mimeType)
    }
}
