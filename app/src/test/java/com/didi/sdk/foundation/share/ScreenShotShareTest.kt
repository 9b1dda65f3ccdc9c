package com.didi.sdk.foundation.share

import android.graphics.Bitmap
import com.didi.sdk.business.api.Components
import com.didi.sdk.business.api.ServiceRegistry
import com.didi.sdk.business.api.ShareServiceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ScreenShotShareTest {
    /** The registry's "screenshot_share" scales a screenshot under 10 MB, keeping its shape, and saves it as a JPEG. */
    @Test
    fun theRegisteredScreenshotShareScalesAndSavesABitmap() {
        Components.init()
        val share = ServiceRegistry.getInstance().get("screenshot_share") as ShareServiceProvider.ScreenShotShare
        val scaled = share.scaleBitmapTo10Mb(Bitmap.createBitmap(2000, 2000, Bitmap.Config.ARGB_8888))
        assertEquals(listOf(1618, 1618), listOf(scaled.width, scaled.height))
        assertTrue(scaled.width * scaled.height * 4 < ScreenShotHelper.MAX_BITMAP_BYTES)

        val file = File(share.saveBitmap(scaled, true))
        assertEquals(File(RuntimeEnvironment.getApplication().cacheDir, "share"), file.parentFile)
        assertTrue(file.name.endsWith(".jpg") && file.length() > 0)
    }
}
