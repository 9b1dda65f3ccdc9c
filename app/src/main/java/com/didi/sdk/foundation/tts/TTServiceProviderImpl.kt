package com.didi.sdk.foundation.tts

import android.media.MediaPlayer
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.TTServiceProvider
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/** Plays each voice from a file in the app's cache through a MediaPlayer; a new voice stops the one playing. */
@ServiceProvider(TTServiceProvider::class)
class TTServiceProviderImpl : TTServiceProvider {
    private val taskIds = AtomicInteger()
    private var player: MediaPlayer? = null
    private var playingTask = -1
    private var playingFile: File? = null

    @Synchronized
    override fun play(voiceData: ByteArray, priority: Int, listener: TTServiceProvider.Listener?, msgId: String?, extInfo: String?): Int {
        val taskId = taskIds.incrementAndGet()
        cancel(playingTask)
        val file = File(ContextProviderService.getInstance().appContext.cacheDir, "voice_$taskId")
        try {
            file.writeBytes(voiceData)
            val mediaPlayer = MediaPlayer()
            mediaPlayer.setDataSource(file.absolutePath)
            mediaPlayer.setOnCompletionListener { done(taskId); listener?.onFinish(taskId) }
            mediaPlayer.setOnErrorListener { _, what, _ -> done(taskId); listener?.onError(taskId, what); true }
            mediaPlayer.prepare()
            mediaPlayer.start()
            player = mediaPlayer
            playingTask = taskId
            playingFile = file
            TtsLog.logDebug("voice play $taskId: $msgId")
            listener?.onStart(taskId)
        } catch (e: Exception) {
            file.delete()
            listener?.onError(taskId, -1)
        }
        return taskId
    }

    @Synchronized
    override fun cancel(taskId: Int) {
        done(taskId)
    }

    @Synchronized
    private fun done(taskId: Int) {
        if (taskId != playingTask) return
        player?.release()
        player = null
        playingTask = -1
        playingFile?.delete()
    }
}
