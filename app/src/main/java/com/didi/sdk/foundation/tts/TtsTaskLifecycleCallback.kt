package com.didi.sdk.foundation.tts

/** What happens to each TTS task: its synthesized audio as it comes, its end, its cancel. */
interface TtsTaskLifecycleCallback {

    fun onTaskData(taskId: Int, data: ByteArray?, len: Int)

    fun onTaskFinish(taskId: Int)

    fun onTaskCancel(taskId: Int)
}
