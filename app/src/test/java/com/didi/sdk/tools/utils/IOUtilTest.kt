package com.didi.sdk.tools.utils

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IOUtilTest {
    class Photos : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf("_id", "_display_name", "_data")).apply { addRow(arrayOf(7, "a.jpg", "/sdcard/DCIM/a.jpg")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    @Test
    fun filePathComesFromDataColumn() {
        Robolectric.buildContentProvider(Photos::class.java).create("photos")
        val path = IOUtil.getFilePath(RuntimeEnvironment.getApplication(), Uri.parse("content://photos/7"))
        assertEquals("/sdcard/DCIM/a.jpg", path)
    }
}
