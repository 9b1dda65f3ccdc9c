package com.didi.sdk.foundation.tts.engine

import com.didi.sdk.foundation.tts.TtsLog
import com.didi.sdk.foundation.tts.TtsTaskLifecycleCallback
import com.didi.speechsynthesizer.SpeechSynthesizerListener

/** Hands what the engine says about task [taskId] to the player's listener and the task lifecycle callback. */
class SpeechListener(
    private val taskId: Int,
    private val listener: TtsPlayer.Listener?,
    private val taskCallback: TtsTaskLifecycleCallback?
) : SpeechSynthesizerListener {

    override fun onSpeechStart() {
        TtsLog.logDebug("speech start: $taskId")
    }

    override fun onNewDataArrive(data: ByteArray?, len: Int) {
        taskCallback?.onTaskData(taskId, data, len)
    }

    override fun onSpeechFinish() {
        TtsLog.logDebug("speech finish: $taskId")
        listener?.onNewSegmentComplete(taskId)
        taskCallback?.onTaskFinish(taskId)
    }

    override fun onError(code: Int) {
        TtsLog.logDebug("speech error: $taskId, code = $code")
        listener?.onSegmentError(taskId)
        taskCallback?.onTaskFinish(taskId)
    }
}
