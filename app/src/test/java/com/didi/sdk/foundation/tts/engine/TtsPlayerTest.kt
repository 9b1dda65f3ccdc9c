package com.didi.sdk.foundation.tts.engine

import com.didi.sdk.foundation.tts.TtsTaskLifecycleCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TtsPlayerTest {

    @Test
    fun speaksThroughTheEngineCancelsAndReleases() {
        val heard = LinkedBlockingQueue<String>()
        val listener = object : TtsPlayer.Listener {
            override fun onNewSegmentComplete(id: Int) { heard.add("done $id") }
            override fun onSegmentError(id: Int) { heard.add("segment error $id") }
            override fun onTTSPlayerError(id: Int) { heard.add("error $id") }
        }
        var bytes = 0
        TtsPlayer.setTaskLifecycleListener(object : TtsTaskLifecycleCallback {
            override fun onTaskData(taskId: Int, data: ByteArray?, len: Int) { if (taskId == 2) bytes += len }
            override fun onTaskFinish(taskId: Int) {}
            override fun onTaskCancel(taskId: Int) { heard.add("cancel $taskId") }
        })
        TtsPlayer.init(RuntimeEnvironment.getApplication())

        assertTrue(TtsPlayer.play("您有新的订单", 1, listener))
        // the engine is busy with task 1: task 2 cancels it and is spoken in its place
        assertTrue(TtsPlayer.play("请准备接驾", 2, listener))
        assertEquals("done 2", heard.poll(5, TimeUnit.SECONDS))
        assertEquals(5 * 320, bytes)

        assertTrue(TtsPlayer.play("行程开始", 3, listener))
        assertEquals(3, TtsPlayer.cancel(3))
        assertEquals("cancel 3", heard.poll(5, TimeUnit.SECONDS))
        TtsPlayer.release()
        // the next text makes the engine again
        assertTrue(TtsPlayer.play("再见", 4, listener))
        assertEquals("done 4", heard.poll(5, TimeUnit.SECONDS))
    }
}
