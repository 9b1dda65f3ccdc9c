package com.peltelin.driver.util

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SmsWatcherTest {
    /** The device's SMS store: rows of id, address, date, body; the newest first. */
    class Sms : ContentProvider() {
        val rows = mutableListOf(arrayOf<Any>(1L, "10086", 1000L, "old"))
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, order: String?) =
            MatrixCursor(arrayOf("_id", "address", "date", "body")).apply {
                rows.sortedByDescending { it[0] as Long }.take(if (order?.contains("limit 1") == true) 1 else rows.size)
                    .forEach { addRow(it) }
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, v: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun aNewSmsReachesTheCallbackAsTheNewestRow() {
        val sms = Robolectric.setupContentProvider(Sms::class.java, "sms")
        val bodies = mutableListOf<String>()
        SmsWatcher().registerCallback { bodies += it.getString(it.getColumnIndexOrThrow("body")) }

        sms.rows += arrayOf<Any>(2L, "95555", 2000L, "code 4321")
        RuntimeEnvironment.getApplication().contentResolver.notifyChange(Uri.parse("content://mms-sms/conversations"), null)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("code 4321"), bodies)
    }
}
