package com.didi.sdk.tools.imageloader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import com.didi.sdk.tools.imageloader.display.Display
import com.didi.sdk.tools.imageloader.downloader.Downloader
import com.didi.sdk.tools.utils.Schedulers
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ImageLoaderTest {
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    @Test
    fun displaysIntoViewAndDownloadsBitmapAndFile() {
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(Buffer().write(png))
        }
        val url = server.url("/logo.png").toString()
        val context = RuntimeEnvironment.getApplication()

        var loaded: Drawable? = null
        val view = ImageView(context).apply { layoutParams = ViewGroup.LayoutParams(4, 4) }
        Display.display(view, url, callback = object : ImageLoader.Callback {
            override fun onLoadSuccess(drawable: Drawable?): Boolean { loaded = drawable; return false }
            override fun onLoadFailed() = false
        })
        val deadline = System.currentTimeMillis() + 10_000
        while (view.drawable == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertNotNull(view.drawable)
        assertNotNull(loaded)

        val bitmap = Schedulers.submit(java.util.concurrent.Callable {
            Downloader.loadBitmap(context, url, timeout = 10, unit = TimeUnit.SECONDS)
        }).get()
        assertEquals(4, bitmap!!.width)
        val file = Schedulers.submit(java.util.concurrent.Callable {
            Downloader.loadFile(context, "$url?f", timeout = 10, unit = TimeUnit.SECONDS)
        }).get()
        assertTrue(file!!.length() > 0)
    }
}
