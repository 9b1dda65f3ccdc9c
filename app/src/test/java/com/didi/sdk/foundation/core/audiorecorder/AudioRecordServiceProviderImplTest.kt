package com.didi.sdk.foundation.core.audiorecorder

import android.Manifest
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.BizOrder
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.app.third.audiorecorder.AudioRecorderInitHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AudioRecordServiceProviderImplTest {
    private val heard = LinkedBlockingQueue<String>()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // the mic gives 100 ms of audio every 10 ms
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                Thread.sleep(10)
                return sizeInBytes
            }
        })
        AudioRecorderInitHelper.init(app, true)
        val service = AudioRecordService.getInstance().provider
        service.registerRecordStateListener(object : AudioRecordStateListener {
            override fun onAudioRecordStart() { heard.add("start") }
            override fun onAudioRecordResume() { heard.add("resume") }
            override fun onAudioRecordPause() { heard.add("pause") }
            override fun onAudioRecordStop() { heard.add("stop") }
        })
        service.registerRecordDurationListener(object : AudioRecordDurationListener {
            override fun onTimeTick(duration: Int) { if (duration == 1) heard.add("1 s") }
        })
    }

    private fun next() = heard.poll(5, TimeUnit.SECONDS)

    private fun uploads() = OmegaSDK.getEvents().filter { it.eventId == "audio_record_upload_success" }

    @Test
    fun recordsTheTripAndUploadsItsSlices() {
        val service = AudioRecordService.getInstance().provider
        val before = uploads().size
        AudioRecorderInitHelper.onLoginStateChanged(true, "42", "token")
        AudioRecorderInitHelper.onOnlineStateChanged(true, true)
        AudioRecorderInitHelper.onOrderChanged(BizOrder("order-1"))
        assertFalse(service.isRecording())

        AudioRecorderInitHelper.onTravelBegin()
        assertEquals("start", next())
        assertEquals("1 s", next())
        assertTrue(service.isRecording())
        service.pauseRecord()
        assertEquals("pause", next())
        service.startRecord()
        assertEquals("resume", next())
        service.sliceAudioFile()
        Thread.sleep(100)
        AudioRecorderInitHelper.onTravelEnd()
        assertEquals("stop", next())
        assertFalse(service.isRecording())

        val deadline = System.currentTimeMillis() + 5000
        while (uploads().size < before + 2 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(listOf("order-1", "order-1"), uploads().drop(before).map { it.attrs["order_id"] })
    }
}
