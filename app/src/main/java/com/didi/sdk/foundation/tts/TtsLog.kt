package com.didi.sdk.foundation.tts

import com.didi.sdk.business.api.LogService

/** The TTS engine's log. */
object TtsLog {
    private const val TAG = "TtsEngine"

    @JvmStatic
    fun logDebug(msg: String) {
        LogService.getInstance().debug(TAG, msg)
    }
}
