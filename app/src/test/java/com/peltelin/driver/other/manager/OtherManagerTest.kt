package com.peltelin.driver.other.manager

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.core.content.FileProvider
import com.didi.sdk.foundation.push.waitFor
import com.peltelin.driver.Pages
import com.peltelin.driver.R
import com.peltelin.driver.home.main.MainActivity
import com.peltelin.driver.other.upgrade.UpdateDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.Backend

@RunWith(RobolectricTestRunner::class)
class OtherManagerTest {
    @get:Rule
    val pages = Pages

    @Test
    fun aNewVersionIsOfferedWhenTheHomeShowsAndItsUpdateDownloadsAndInstallsIt() {
        val app = RuntimeEnvironment.getApplication()
        Backend.putFile("/upgrade/driver-9.apk", "apk-9".toByteArray())
        Backend.publishUpdate("9.0.0", false, "https://download.example/upgrade/driver-9.apk")
        Pages.start(MainActivity::class.java)
        waitFor { ShadowDialog.getLatestDialog() is UpdateDialog }
        val dialog = ShadowDialog.getLatestDialog() as UpdateDialog
        assertEquals("New version 9.0.0", dialog.findViewById<TextView>(R.id.update_dialog_title)!!.text.toString())

        // FileProvider keeps the paths of the first application that asked (an earlier test's files)
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        dialog.findViewById<Button>(R.id.submit_btn)!!.performClick()
        val started = mutableListOf<Intent>()
        waitFor {
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { started.add(it) }
            started.any { it.type == "application/vnd.android.package-archive" }
        }
        assertTrue(started.any { it.type == "application/vnd.android.package-archive" })
        assertEquals("100", dialog.findViewById<TextView>(R.id.update_dialog_progress_value)!!.text.toString())
        assertFalse(dialog.isShowing)
        Backend.publishUpdate(null, false, null)
    }

    @Test
    fun theAppsOwnVersionIsNotOffered() {
        Backend.publishUpdate("1.22.16", false, "https://download.example/upgrade/driver-367.apk")
        val asked = Backend.seen("dAppUpdate/index").size
        Pages.start(MainActivity::class.java)
        waitFor { Backend.seen("dAppUpdate/index").size > asked }
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertFalse(ShadowDialog.getLatestDialog() is UpdateDialog)
        Backend.publishUpdate(null, false, null)
    }
}
