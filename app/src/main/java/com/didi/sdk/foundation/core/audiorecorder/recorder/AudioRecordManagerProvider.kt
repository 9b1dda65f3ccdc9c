/*
 * Supplies an AudioRecordManager as a no-argument function value that callers can invoke.
 */
package com.didi.sdk.foundation.core.audiorecorder.recorder

import com.didi.sdk.audiorecorder.AudioRecordManager

object AudioRecordManagerProvider : () -> AudioRecordManager {
    /**
     * Calling the object itself and calling the named getter both reach getInstance.
     */
    override fun invoke() = getAudioRecordManager()

    fun getAudioRecordManager() = AudioRecordManager.getInstance()
}
