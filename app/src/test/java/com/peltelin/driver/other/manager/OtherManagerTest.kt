package com.peltelin.driver.other.manager

import android.widget.TextView
import com.didi.sdk.foundation.push.waitFor
import com.peltelin.driver.R
import com.peltelin.driver.home.main.MainActivity
import com.peltelin.driver.other.upgrade.UpdateDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.Backend

@RunWith(RobolectricTestRunner::class)
class OtherManagerTest {
    @Test
    fun aNewVersionIsOfferedWhenTheHomeShows() {
        Backend.publishUpdate("9.0.0", false, "https://download.example/driver.apk")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { ShadowDialog.getLatestDialog() is UpdateDialog }
        val dialog = ShadowDialog.getLatestDialog() as UpdateDialog
        assertEquals("New version 9.0.0", dialog.findViewById<TextView>(R.id.update_dialog_title)!!.text.toString())
        Backend.publishUpdate(null, false, null)
    }
}
