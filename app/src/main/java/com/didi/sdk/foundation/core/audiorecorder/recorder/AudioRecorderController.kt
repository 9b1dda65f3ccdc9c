package com.didi.sdk.foundation.core.audiorecorder.recorder

import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder
import com.didi.sdk.foundation.core.audiorecorder.ace.AudioRecordAceHelper
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.BizOrder
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOnlineStateManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizTtsServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker
import com.didi.sdk.audiorecorder.helper.AudioUploader
import java.io.File

/**
 * Drives the recorder: records while the driver is logged in, recording is enabled (online, mic allowed) and a
 * trip is on, the order allowing it; the recorded files are uploaded with the driver's id and token.
 */
class AudioRecorderController(
    private val permissionChecker: MicPermissionChecker,
    private val passportManager: BizPassportManagerDelegate,
    private val onlineStateManager: BizOnlineStateManagerDelegate,
    private val orderServingManager: BizOrderServingManagerDelegate,
    ttsService: BizTtsServiceDelegate
) : OrderOrStateChangedListener {

    companion object {
        /** The controller the service made last (the dispatcher drives it). */
        @Volatile
        lateinit var current: AudioRecorderController
            internal set
    }

    private val manager get() = AudioRecordManagerProvider.getAudioRecordManager()
    private val aceHelper = AudioRecordAceHelper(ttsService)
    private val flags get() = AudioRecordBizHolder.getRecordFlags()
    private var prepared = false

    init {
        current = this
    }

    @Synchronized
    fun reset() {
        if (!prepared) return
        prepared = false
        aceHelper.deInit()
        AudioRecordBizHolder.getListenerDispatcher().unregisterOrderOrStateChangeListener(this)
        manager.recorder?.stop()
    }

    @Synchronized
    fun prepare() {
        val config = AudioRecordBizHolder.getRecordConfig()
        manager.init(File(AudioRecordBizHolder.getAppContext().filesDir, config.dirName), config.sampleRate)
        val dispatcher = AudioRecordBizHolder.getListenerDispatcher()
        manager.recorder?.apply {
            setRecordListener(dispatcher)
            setOnErrorListener(dispatcher)
            setDurationChangedListener(dispatcher)
        }
        manager.uploader.setUploadListener(dispatcher)
        manager.uploader.setParams(object : AudioUploader.Params {
            override fun getUploadUrl() = AudioRecordBizHolder.getUploadService().getUploadUrl()
            override fun getUploadParams() = mapOf(
                "uid" to (AudioRecordBizHolder.getUserId() ?: ""),
                "token" to (AudioRecordBizHolder.getUserToken() ?: ""),
                "business_id" to AudioRecordBizHolder.getUserBusinessId().toString())
        })
        dispatcher.registerOrderOrStateChangeListener(this)
        aceHelper.doInit()
        flags.isLogin = passportManager.isLogin()
        flags.isEnabled = onlineStateManager.isOnline()
        flags.isTravelling = orderServingManager.isOrderServing()
        prepared = true
        startIfReady()
    }

    fun isRecording() = flags.isRecording

    /** Starts recording the latest order (or resumes a paused recording). */
    fun startRecord(durationInMillis: Long) {
        val recorder = manager.recorder ?: return
        if (recorder.isPaused) recorder.resume()
        else recorder.start(AudioRecordBizHolder.getLatestRecordOrderId(), durationInMillis)
    }

    fun pauseRecord() {
        manager.recorder?.pause()
    }

    fun stopRecord() {
        manager.recorder?.stop()
    }

    fun resumeUploadTasks() = manager.uploader.resume()

    fun sliceAudioFile() {
        manager.recorder?.slice()
    }

    /* What the dispatcher hears */

    fun startRecording() {
        flags.isRecording = true
    }

    fun stopRecording() {
        flags.isRecording = false
    }

    fun enableRecording() {
        flags.isEnabled = true
        startIfReady()
    }

    fun disableRecording() {
        flags.isEnabled = false
        stopRecord()
    }

    fun onLogin() {
        flags.isLogin = true
        startIfReady()
    }

    fun onLogout() {
        flags.isLogin = false
        stopRecord()
    }

    fun onTravelBegin() {
        flags.isTravelling = true
        startIfReady()
    }

    fun onTravelEnd() {
        flags.isTravelling = false
        stopRecord()
    }

    override fun onOrderOrStateChanged(order: BizOrder) {
        AudioRecordBizHolder.updateLatestRecordOrderCache(order)
    }

    private fun startIfReady() {
        val order = AudioRecordBizHolder.getLatestRecordOrder()
        if (!prepared || !flags.isLogin || !flags.isEnabled || !onlineStateManager.isOnline() || !flags.isTravelling || flags.isRecording
            || order?.allowRecord == false || !permissionChecker.isPermissionGranted()) {
            return
        }
        AudioRecordBizHolder.getLogger().log("AudioRecorderController -> 自动开始录音：${order?.orderId}")
        startRecord(order?.targetDuration ?: 0L)
    }
}
