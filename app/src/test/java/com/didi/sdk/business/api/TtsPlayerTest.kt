package com.didi.sdk.business.api

import com.didi.sdk.foundation.tts.TtsTaskLifecycleCallback
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TtsPlayerTest {

    @Test
    fun theAppSpeaksThroughTheEngine() {
        val finished = LinkedBlockingQueue<Int>()
        com.didi.sdk.foundation.tts.engine.TtsPlayer.setTaskLifecycleListener(object : TtsTaskLifecycleCallback {
            override fun onTaskData(taskId: Int, data: ByteArray?, len: Int) {}
            override fun onTaskFinish(taskId: Int) { finished.add(taskId) }
            override fun onTaskCancel(taskId: Int) {}
        })
        assertFalse(TtsPlayer.getInstance().play(" ", 3))
        assertTrue(TtsPlayer.getInstance().speak("前方路口右转"))
        assertNotNull(finished.poll(5, TimeUnit.SECONDS)) // its task finished (ids count on from earlier tests)
    }
}
