package com.didi.sdk.tools.utils

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SchedulersTest {
    @Test
    fun runsOnMainThreadDelayedOnceInPoolsOnScheduleAndCancels() {
        val calls = mutableListOf<String>()
        Schedulers.executeOnMainThread { calls.add("now") }
        Schedulers.postOnMainThreadDelay(Runnable { calls.add("later") }, 1000L)
        val once = Runnable { calls.add("once") }
        Schedulers.executeOnceOnMainThreadDelay(once, 10L)
        Schedulers.executeOnceOnMainThreadDelay(once, 10L)
        val cancelled = Runnable { calls.add("cancelled") }
        Schedulers.executeOnMainThreadDelay(cancelled, 10L)
        Schedulers.cancel(cancelled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(listOf("now", "once"), calls)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("now", "once", "later"), calls)

        assertTrue(Schedulers.submit(java.util.concurrent.Callable { Thread.currentThread().name }).get().startsWith("kf-executor"))
        val io = CountDownLatch(1)
        Schedulers.executeOnDiskIo(Runnable { if (Thread.currentThread().name.startsWith("kf-io")) io.countDown() })
        assertTrue(io.await(5, TimeUnit.SECONDS))
        val ticks = CountDownLatch(3)
        val future = Schedulers.scheduleAtFixedRate2({ ticks.countDown() }, 0L, 10L)
        assertTrue(ticks.await(5, TimeUnit.SECONDS))
        future.cancel(true)
        assertTrue(future.isCancelled)
    }
}
