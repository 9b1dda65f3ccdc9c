package com.didi.unifylogin.base.util

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HuaweiChannelHelperTest {
    /** AppGallery's provider: the fifth column holds the channel of the package asked for. */
    class AppGallery : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, args: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf("a", "b", "c", "d", "channel")).apply { addRow(arrayOf("", "", "", "", "hw-" + args!![0])) }

        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun theChannelComesFromAppGallery() {
        Robolectric.setupContentProvider(AppGallery::class.java, "com.huawei.appmarket.commondata")
        assertEquals("hw-com.peltelin.driver", HuaweiChannelHelper.getChannel(RuntimeEnvironment.getApplication()))
    }
}
