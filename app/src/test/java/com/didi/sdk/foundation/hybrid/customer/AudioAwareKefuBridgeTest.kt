package com.didi.sdk.foundation.hybrid.customer

import android.Manifest
import com.didi.onehybrid.jsbridge.JavascriptBridge
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.foundation.hybrid.view.HybridActivity
import com.didi.sdk.foundation.push.waitFor
import com.peltelin.driver.Pages
import com.peltelin.driver.app.third.audiorecorder.AudioRecorderInitHelper
import com.peltelin.driver.app.third.hybrid.HybridInitHelper
import com.peltelin.driver.util.DriverUtils
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord

@RunWith(RobolectricTestRunner::class)
class AudioAwareKefuBridgeTest {
    @get:Rule
    val pages = Pages

    @Test
    fun aVoiceSentWhileRecordingWaitsUntilTheRecordingPausesAndThePageResumesIt() {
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

        HybridInitHelper.init(app)
        DriverUtils.contactCustomerService(app)
        val page = Pages.start(HybridActivity::class.java, shadowOf(app).nextStartedActivity)
        val web = page.get().getWebView()
        (shadowOf(web).getJavascriptInterface("andfusion") as JavascriptBridge)
            .call("KefuModule", "sendVoice", """{"voice":"v1"}""", "1")

        waitFor { shadowOf(web).lastLoadedUrl.let { it.contains("voiceUploadFinish") && it.contains("v1") } }
        assertTrue(shadowOf(web).lastLoadedUrl.contains("voiceUploadFinish"))
        assertFalse(recorder.isRecording())
        page.pause().resume()
        assertTrue(recorder.isRecording())
        recorder.stopRecord()
    }
}
