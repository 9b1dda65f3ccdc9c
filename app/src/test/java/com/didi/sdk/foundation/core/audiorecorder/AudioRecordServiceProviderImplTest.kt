package com.didi.sdk.foundation.core.audiorecorder

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.telephony.TelephonyManager
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.audiorecorder.helper.AudioUploader
import com.didi.sdk.audiorecorder.model.RecordResult
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.TtsPlayer
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.core.carstatus.api.CarStatusManager
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.StateChange
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.api.SceneType
import com.didi.sdk.foundation.core.audiorecorder.hundredtwentyydejbexd.CallStateReceiver
import com.peltelin.driver.Pages
import java.io.File
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.unifylogin.base.net.pojo.response.BaseLoginSuccessResponse
import com.didi.unifylogin.store.LoginStore
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.app.third.audiorecorder.AudioRecorderInitHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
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
    @get:Rule
    val pages = Pages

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
        goOffline()
        signIn(false)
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

    @After
    fun tearDown() {
        goOffline()
        signIn(false)
    }

    /** Signs the driver in (as the passport does after a login) or out. */
    private fun signIn(login: Boolean) {
        if (login) LoginStore.getInstance().saveLoginResponse(BaseLoginSuccessResponse().apply { ticket = "token"; uid = "42" }, null)
        else LoginStore.getInstance().clear()
        DriverInfoService.getInstance().dispatchLoginState(login)
    }

    private fun goOffline() = OnlineStateBusinessService.getInstance().changeState(StateChange.offline(0))

    private fun serve(oid: String) = OrderServingService.getInstance().servingLauncher.startServing(oid, false, null, null)

    /** The next state heard, or the next tick too. */
    private fun next(ticks: Boolean = false): String? {
        var got = heard.poll(5, TimeUnit.SECONDS)
        while (!ticks && got == "1 s") got = heard.poll(5, TimeUnit.SECONDS)
        return got
    }

    private fun uploads() = OmegaSDK.getEvents().filter { it.eventId == "audio_record_upload_success" }

    @Test
    fun recordsTheTripAndUploadsItsSlices() {
        val service = AudioRecordService.getInstance().provider
        val before = uploads().size
        signIn(true)
        serve("order-1")
        assertFalse(service.isRecording())

        CarStatusManager.getInstance().goOnline()
        assertEquals("start", next())
        assertEquals("1 s", next(ticks = true))
        assertTrue(service.isRecording())
        service.pauseRecord()
        assertEquals("pause", next())
        service.startRecord()
        assertEquals("resume", next())
        service.sliceAudioFile()
        Thread.sleep(100)
        goOffline()
        assertEquals("stop", next())
        assertFalse(service.isRecording())

        val deadline = System.currentTimeMillis() + 5000
        while (uploads().size < before + 2 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(listOf("order-1", "order-1"), uploads().drop(before).map { it.attrs["order_id"] })
    }

    @Test
    fun aSignedInDriverOnlineWithAnOrderInServiceIsRecordedUntilOffline() {
        val uploaded = LinkedBlockingQueue<String>()
        AudioRecordBizHolder.getListenerDispatcher().registerAudioUploadListener(object : AudioUploader.UploadListener {
            override fun onSuccess(recordResult: RecordResult) { uploaded.add(recordResult.orderId) }
            override fun onFail(recordResult: RecordResult, errNo: Int, throwable: Throwable?) {}
        })
        signIn(true)
        serve("order-2")
        CarStatusManager.getInstance().goOnline()
        assertEquals("start", next())
        Thread.sleep(50)
        goOffline()
        assertEquals("stop", next())
        assertEquals("order-2", uploaded.poll(5, TimeUnit.SECONDS))
        CarStatusManager.getInstance().goOnline()
        assertEquals("start", next())
        signIn(false)
        assertEquals("stop", next())
        signIn(true)
        assertEquals("start", next())
        serve("order-3")
        assertEquals("stop", next())
        assertEquals("start", next())
    }

    @Test
    fun ttsAudioIsCopiedIntoTheRecording() {
        val ttsStops = LinkedBlockingQueue<Int>()
        AudioRecordBizHolder.getListenerDispatcher().registerTtsListener(object : TtsService.TtsListener {
            override fun onTtsStart(taskId: Int, ttsData: ByteArray?, len: Int) {}
            override fun onTtsStop(taskId: Int) { ttsStops.add(taskId) }
        })
        signIn(true)
        serve("order-4")
        CarStatusManager.getInstance().goOnline()
        assertEquals("start", next())
        TtsPlayer.getInstance().speak("请系好安全带")
        val dir = File(RuntimeEnvironment.getApplication().filesDir, "audio_record")
        val deadline = System.currentTimeMillis() + 5000
        var mixed = false
        while (!mixed && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            mixed = dir.listFiles().orEmpty().any { file -> file.readBytes().any { it != 0.toByte() } }
        }
        goOffline()
        assertEquals("stop", next())
        assertTrue(mixed)
        assertTrue(ttsStops.poll(5, TimeUnit.SECONDS) != null)
    }

    @Test
    fun micPermissionIsCheckedAndRequested() {
        val app = RuntimeEnvironment.getApplication()
        val service = AudioRecordService.getInstance().provider
        val errors = LinkedBlockingQueue<Int>()
        service.registerRecordErrorListener(object : AudioRecordErrorListener {
            override fun onError(errCode: Int) { errors.add(errCode) }
        })
        val answers = LinkedBlockingQueue<String>()
        val callback = object : MicPermissionCheckCallback {
            override fun onPermissionGranted() { answers.add("granted") }
            override fun onPermissionDenied() { answers.add("denied") }
        }
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        service.checkMicPermission(SceneType.ONLINE, null, callback)
        assertEquals("denied", answers.poll())
        assertEquals(3, errors.poll())
        assertFalse(AudioRecordService.getInstance().isMicOpen)

        val activity = Pages.start(FragmentActivity::class.java).get()
        service.requestMicPermission(SceneType.ORDER_SERVING, activity, callback)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0])
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals("granted", answers.poll())
        assertTrue(AudioRecordService.getInstance().isMicOpen)
    }

    @Test
    fun isCallingReadsTheCallState() {
        val app = RuntimeEnvironment.getApplication()
        val telephony = app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING)
        assertTrue(CallStateReceiver.isCalling(app))
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE)
        assertFalse(CallStateReceiver.isCalling(app))
    }
}
