package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.RequestEnvService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    private val heard = LinkedBlockingQueue<String>()
    private val download = Download(object : DownLoadListener {
        override fun onAudioCached(url: String?, msgId: String?, path: String, priority: Int, extInfo: String?) {
            heard.add("cached $msgId " + File(path).readText())
        }

        override fun onAudioDownloaded(url: String?, msgId: String?, data: ByteArray?, priority: Int, extInfo: String?) {
            heard.add("downloaded $msgId " + String(data!!))
        }
    })

    @Test
    fun fetchesCachesAndCallsBack() {
        val url = RequestEnvService.getInstance().host + "voice/msg-7.mp3"
        download.startDownLoad("m1", url)
        assertEquals("downloaded m1 /voice/msg-7.mp3", heard.poll(5, TimeUnit.SECONDS))
        download.startDownLoad("m2", url)
        assertEquals("cached m2 /voice/msg-7.mp3", heard.poll(5, TimeUnit.SECONDS))
    }

    @Test
    fun aFailedDownloadCanBeFetchedAgain() {
        val url = RequestEnvService.getInstance().host + "voice/missing"
        download.startDownLoad("m3", url)
        val deadline = System.currentTimeMillis() + 5000
        while (AudioCache.getInstance().isDownloading(url) && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertFalse(AudioCache.getInstance().isDownloading(url))
    }
}
