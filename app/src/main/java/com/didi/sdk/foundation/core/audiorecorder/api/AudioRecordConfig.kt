package com.didi.sdk.foundation.core.audiorecorder.api

/** How the trip audio is recorded: PCM 16 bit mono at [sampleRate], files in the app's [dirName]. */
data class AudioRecordConfig(
    val sampleRate: Int = 16000,
    val dirName: String = "audio_record"
)
