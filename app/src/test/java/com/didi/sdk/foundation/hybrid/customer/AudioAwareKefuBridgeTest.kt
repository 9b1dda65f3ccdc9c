package com.didi.sdk.foundation.hybrid.customer

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.peltelin.driver.app.third.audiorecorder.AudioRecorderInitHelper
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AudioAwareKefuBridgeTest {
    @Test
    fun aVoiceSentWhileRecordingWaitsUntilTheRecordingPauses() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                Thread.sleep(10)
                return sizeInBytes
            }
        })
        AudioRecorderInitHelper.init(app, true)
        val recorder = AudioRecordService.getInstance().provider
        recorder.startRecord()
        val deadline = System.currentTimeMillis() + 5000
        while (!recorder.isRecording() && System.currentTimeMillis() < deadline) Thread.sleep(10)

        val sent = LinkedBlockingQueue<JSONObject>()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val bridge = AudioAwareKefuBridge(object : HybridBridge.BridgeCallback {
            override fun onVoiceUploadFinish(response: JSONObject) { sent.add(response) }
            override fun onVoiceLocalFinish(response: JSONObject) {}
            override fun onError(errMsg: String) {}
        }, activity)
        bridge.onVoiceLocalFinish(JSONObject().put("voice", "v1"))

        assertEquals("v1", sent.poll(5, TimeUnit.SECONDS)!!.getString("voice"))
        assertFalse(recorder.isRecording())
        bridge.onResume()
        assertTrue(recorder.isRecording())
        recorder.stopRecord()
    }
}
