package com.didi.sdk.foundation.core.audiorecorder.api

interface AudioRecordStateListener {
    fun onAudioRecordStart()
    fun onAudioRecordResume()
    fun onAudioRecordPause()
    fun onAudioRecordStop()
}

interface AudioRecordErrorListener {
    fun onError(errCode: Int)
}

interface AudioRecordDurationListener {
    /** [duration] seconds recorded since the start. */
    fun onTimeTick(duration: Int)
}

interface MicPermissionCheckCallback {
    fun onPermissionGranted()
    fun onPermissionDenied()
}
