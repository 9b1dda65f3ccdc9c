package com.didi.sdk.foundation.core.audiorecorder.api

import com.didichuxing.foundation.spi.ServiceLoader

/** The app's way to the recording service the registry lists. */
class AudioRecordService private constructor() {

    val provider: AudioRecordServiceProvider by lazy {
        ServiceLoader.load(AudioRecordServiceProvider::class.java).get()
    }

    /** Whether the mic can record: its permission is granted. */
    val isMicOpen: Boolean
        get() = provider.isMicPermissionGranted()

    companion object {
        private val INSTANCE = AudioRecordService()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
