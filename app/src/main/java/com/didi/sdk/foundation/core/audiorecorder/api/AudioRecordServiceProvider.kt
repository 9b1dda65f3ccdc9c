package com.didi.sdk.foundation.core.audiorecorder.api

import androidx.fragment.app.FragmentActivity

/** The trip audio recording service: recording, its listeners, the upload of its files, the mic permission. */
interface AudioRecordServiceProvider {

    fun isInitialized(): Boolean

    fun init(recordConfig: AudioRecordConfig, serviceConfig: AudioRecordServiceConfig)

    fun isRecording(): Boolean

    fun isMicPermissionGranted(): Boolean

    fun startRecord()

    /** [durationInMillis] 0 records until stopped. */
    fun startRecord(durationInMillis: Long)

    fun pauseRecord()

    fun stopRecord()

    fun registerRecordDurationListener(listener: AudioRecordDurationListener)

    fun unregisterRecordDurationListener(listener: AudioRecordDurationListener)

    fun registerRecordErrorListener(listener: AudioRecordErrorListener)

    fun unregisterRecordErrorListener(listener: AudioRecordErrorListener)

    fun registerRecordStateListener(listener: AudioRecordStateListener)

    fun unregisterRecordStateListener(listener: AudioRecordStateListener)

    fun resumeUploadTasks()

    fun sliceAudioFile()

    fun checkMicPermission(@SceneType scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?)

    fun requestMicPermission(@SceneType scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?)
}
