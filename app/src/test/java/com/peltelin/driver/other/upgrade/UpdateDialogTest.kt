package com.peltelin.driver.other.upgrade

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.peltelin.driver.Pages
import com.peltelin.driver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UpdateDialogTest {
    @get:Rule
    val pages = Pages

    @Test
    fun showsTheUpdateAndItsDownloadProgress() {
        val dialog = UpdateDialog(Pages.start(Activity::class.java).get())
        dialog.setTitle("New version 1.22.17")
        dialog.setSubmitButton("Update", null)
        dialog.showDialog(false)
        assertTrue(dialog.isShowing)
        assertEquals("New version 1.22.17", dialog.findViewById<TextView>(R.id.update_dialog_title)!!.text.toString())
        dialog.showProgress()
        dialog.updateProgress(200, 50)
        assertEquals("25", dialog.findViewById<TextView>(R.id.update_dialog_progress_value)!!.text.toString())
        assertEquals(View.GONE, dialog.findViewById<Button>(R.id.submit_btn)!!.visibility)
        assertFalse(dialog.findViewById<Button>(R.id.cancel_btn)!!.isClickable)
    }
}
