package com.peltelin.driver.home

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient.ERROR_HOST_LOOKUP
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.peltelin.driver.Pages
import com.peltelin.driver.R
import com.peltelin.driver.home.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.Backend

@RunWith(RobolectricTestRunner::class)
class HomeBannerPopupTest {
    @get:Rule
    val pages = Pages

    @After
    fun clear() = signOut()

    private fun pinged(kind: String) = Backend.SEEN.count { it.startsWith("/adtrack/$kind") }

    /** With no running order the home pops the driver's poster up (its show ping sent); a click opens its page. */
    @Test
    fun posterShowsAndItsClickOpensItsPage() {
        signIn()
        val home = Pages.start(MainActivity::class.java).get()
        val shown = pinged("imp")
        LocalBroadcastManager.getInstance(home).sendBroadcast(Intent("action_running_order_result").putExtra("param_running_order_result", 0))
        var image: View? = null
        waitUntil {
            image = (home.supportFragmentManager.findFragmentByTag("PopupFragment") as? DialogFragment)
                ?.view?.findViewById(R.id.image_view)
            image != null && pinged("imp") > shown
        }
        val clicks = pinged("click")
        image!!.performClick()
        assertTrue(shadowOf(home).nextStartedActivity.dataString!!.endsWith("/popup/poster.html"))
        waitUntil { pinged("click") > clicks }
        assertTrue(pinged("click") > clicks)
    }

    private fun popupView(home: MainActivity, id: Int): View? =
        (home.supportFragmentManager.findFragmentByTag("PopupFragment") as? DialogFragment)?.view?.findViewById(id)

    /** Opens the popup and closes the poster (its close ping sent): the web page popup comes next, its show ping sent. */
    private fun showWebPopup(home: MainActivity): WebView {
        val webShown = Backend.SEEN.count { it.startsWith("/adtrack/imp") && it.contains("web-1") }
        LocalBroadcastManager.getInstance(home).sendBroadcast(Intent("action_running_order_result").putExtra("param_running_order_result", 0))
        waitUntil { popupView(home, R.id.image_view) != null }
        val closes = pinged("close")
        popupView(home, R.id.iv_close)!!.performClick()
        waitUntil { popupView(home, R.id.web_view) != null && Backend.SEEN.count { it.startsWith("/adtrack/imp") && it.contains("web-1") } > webShown }
        assertTrue(pinged("close") > closes)
        assertTrue(Backend.SEEN.count { it.startsWith("/adtrack/imp") && it.contains("web-1") } > webShown)
        return popupView(home, R.id.web_view) as WebView
    }

    /** The poster's close icon shows the next popup, the web page; its close icon dismisses the popup. */
    @Test
    fun closeIconShowsTheWebPopupThenDismisses() {
        signIn()
        val home = Pages.start(MainActivity::class.java).get()
        showWebPopup(home)
        popupView(home, R.id.iv_close)!!.performClick()
        waitUntil { home.supportFragmentManager.findFragmentByTag("PopupFragment") == null }
        assertNull(home.supportFragmentManager.findFragmentByTag("PopupFragment"))
    }

    /** The web popup shows its page once loaded; a page that fails to load closes the popup. */
    @Test
    fun webPopupShowsItsPageAndClosesOnLoadError() {
        signIn()
        val home = Pages.start(MainActivity::class.java).get()
        val web = showWebPopup(home)
        val client = shadowOf(web).webViewClient
        client.onPageFinished(web, "popup/web.html")
        assertEquals(View.VISIBLE, popupView(home, R.id.layout_web_view)!!.visibility)
        assertEquals(View.GONE, popupView(home, R.id.iv_loading)!!.visibility)
        val page = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("popup/web.html")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        client.onReceivedError(web, page, object : WebResourceError() {
            override fun getErrorCode() = ERROR_HOST_LOOKUP
            override fun getDescription() = "no host"
        })
        waitUntil { home.supportFragmentManager.findFragmentByTag("PopupFragment") == null }
        assertNull(home.supportFragmentManager.findFragmentByTag("PopupFragment"))
    }
}
