package com.didi.aoe.extensions.support.bitmap

import android.graphics.Bitmap
import android.os.Looper
import com.didi.aoe.biz.common.predicate.Condition
import com.didi.aoe.biz.common.thread.MainThread
import com.didi.aoe.biz.common.transform.Transformer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AoeHelpersTest {
    @Test
    fun bitmapAllocationIsFourBytesAPixel() {
        assertEquals(400, Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).getCompatAllocationByteCount())
    }

    @Test
    fun replaceDelayedRunsOnceOnTheMainThread() {
        var runs = 0
        val r = Runnable { runs++ }
        MainThread.postDelayed(r, 100)
        MainThread.replaceDelayed(r, 100)
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
        assertEquals(1, runs)
        val even = Condition<Int> { it % 2 == 0 }
        val length = Transformer<String, Int> { it.length }
        assertTrue(even.matches(length.convert("ab")))
    }
}
