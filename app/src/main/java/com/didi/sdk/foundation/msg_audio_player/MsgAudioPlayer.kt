package com.didi.sdk.foundation.msg_audio_player

import java.io.File
import java.io.Serializable

/** The message audio for playing: what was fetched before is answered at once; else it is fetched for next time. */
class MsgAudioPlayer private constructor() {
    companion object {
        private val INSTANCE = MsgAudioPlayer()

        @JvmStatic
        fun getInstance() = INSTANCE
    }

    /** The audio's bytes when fetched before, else null (and the fetch starts). */
    fun fetchAudio(url: String?): Serializable? {
        if (AudioCache.getInstance().isDownloaded(url)) {
            return File(AudioCache.getInstance().getCachePath(url)).readBytes()
        }
        Download().startDownLoad(voiceUrl = url)
        return null
    }
}
