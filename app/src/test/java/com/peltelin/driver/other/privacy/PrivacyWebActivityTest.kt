package com.peltelin.driver.other.privacy

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import com.peltelin.driver.Pages
import com.peltelin.driver.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivacyWebActivityTest {
    @get:Rule
    val pages = Pages

    @Test
    fun showsThePageOfItsExtras() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PrivacyWebActivity::class.java)
            .putExtra("title", "Privacy policy").putExtra("jumpUrl", "https://terms.example/privacy")
        val activity = Pages.start(PrivacyWebActivity::class.java, intent).get()
        assertEquals("Privacy policy", activity.findViewById<TextView>(R.id.layout_top_middle)!!.text.toString())
        assertEquals("https://terms.example/privacy", shadowOf(activity.findViewById<WebView>(R.id.web_page)).lastLoadedUrl)
    }
}
