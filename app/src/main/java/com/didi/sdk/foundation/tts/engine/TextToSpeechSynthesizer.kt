/*
 * Wraps one speech synthesizer that the constructor configures with volume, speed, asset model
 * data and the music stream, but which is only loaded when init() is called. play() records the
 * task id and chooses domain or normal synthesis by whether the text contains a keyword string
 * from resources. If the engine reports busy, play() cancels it and retries once. Each synthesis
 * gets its own SpeechListener holding the task id, the caller's listener and the lifecycle
 * callback set at that moment. cancel() acts only for the current task id or a negative id.
 */
package com.didi.sdk.foundation.tts.engine

import android.content.Context
import android.media.AudioManager
import com.didi.sdk.foundation.tts.R
import com.didi.sdk.foundation.tts.TtsLog
import com.didi.sdk.foundation.tts.TtsTaskLifecycleCallback
import com.didi.speechsynthesizer.SpeechSynthesizer
import com.didi.speechsynthesizer.config.SpeechConstants
import com.didi.speechsynthesizer.publicutility.Utils

/**
 * internal tts engine
 */
class TextToSpeechSynthesizer(private val context: Context) {

    companion object {
        /**
         * Result code from performPlay meaning the engine is busy; play answers it with one
         * cancel-and-retry.
         */
        private const val ERR_ENGINE_IS_BUSY_NOW = 2003
    }

    private val mSpeechSynthesizer: SpeechSynthesizer
    /**
     * Lazy, so the resource string is first read by performPlay rather than at construction.
     */
    private val mDomainKeyWords: String by lazy {
        context.resources.getString(R.string.tts_domain_send_some_passenger)
    }
    /**
     * Stays -1 until the first play, so cancel with a positive id does nothing before then.
     */
    private var mCurrentTaskId = -1
    private var mTaskCallback: TtsTaskLifecycleCallback? = null

    init {
        mSpeechSynthesizer = SpeechSynthesizer.newInstance(1,
                context, SpeechListener(-1, null, null)).apply {
            setParam("vol", "115")
            setParam("spd", "108")
            setParam("/tts/speech_chn_didi",
                    Utils.AssetsFileToString(context, SpeechConstants.TTS_SPEECH_MODLE))
            setParam("/tts/text_hts_didi.dat",
                    Utils.AssetsFileToString(context, SpeechConstants.TTS_TEXT_MODLE))
            setParam("param_stream_type", AudioManager.STREAM_MUSIC)
        }
    }

    /**
     * The result of loading is only logged, so callers get no signal if the load fails.
     */
    fun init() {
        // load engine
        val ret = mSpeechSynthesizer.initEngine()
        TtsLog.logDebug("init tts engine: $ret")
    }

    /**
     * Listeners already created by performPlay keep the callback they were given, so a new value
     * applies only to later plays.
     */
    fun setTaskLifecycleListener(callback: TtsTaskLifecycleCallback?) {
        this.mTaskCallback = callback
    }

    fun play(words: String, taskId: Int, listener: TtsPlayer.Listener? = null): Boolean {
        // Public entry that allows one retry when the engine is busy.
        return play(words, taskId, listener, true)
    }

    /**
     * [needRetry] for once.
     */
    private fun play(words: String, taskId: Int, listener: TtsPlayer.Listener?, needRetry: Boolean = false): Boolean {
        mCurrentTaskId = taskId
        val code = performPlay(words, taskId, listener)
        var result = false
        when (code) {
            0 -> { result = true }
            // Example: a first call returning 2003 cancels and retries with needRetry false; if
            // that also returns 2003, the listener gets onTTSPlayerError and play returns false.
            ERR_ENGINE_IS_BUSY_NOW -> {
                if (needRetry) {
                    TtsLog.logDebug("engine busy for task: $mCurrentTaskId, code = $code")
                    mSpeechSynthesizer.cancel()
                    result = play(words, taskId, listener, false)
                } else {
                    TtsLog.logDebug("engine failed to retry for task: $mCurrentTaskId, code = $code")
                    listener?.onTTSPlayerError(taskId)
                }
            }
            else -> {
                TtsLog.logDebug("engine failed to play tts task: $mCurrentTaskId, code = $code")
                listener?.onTTSPlayerError(taskId)
            }
        }
        return result
    }

    private fun performPlay(words: String, taskId: Int, listener: TtsPlayer.Listener?): Int {
        return if (words.contains(mDomainKeyWords)) {
            TtsLog.logDebug("engine play domain tts task: $taskId ~ $words")
            mSpeechSynthesizer.synthesizeDomainVoice(words, null,
                    SpeechListener(taskId, listener, mTaskCallback))
        } else {
            TtsLog.logDebug("engine play tts task: $taskId ~ $words")
            mSpeechSynthesizer.synthesizeAndSpeak(words, true,
                    SpeechListener(taskId, listener, mTaskCallback))
        }
    }

    /**
     * Cancels current play.
     * @param id the task id; a negative id cancels whatever is playing
     */
    fun cancel(id: Int): Int? {
        // Example: with current id 5, cancel(5) and cancel(-1) stop playback and return their id,
        // while cancel(3) and cancel(0) return null; onTaskCancel receives the id as passed, which
        // is negative in the second case.
        val ret = if ((id > 0 && mCurrentTaskId > 0 && mCurrentTaskId == id) || id < 0) id else null
        ret?.run {
            TtsLog.logDebug("engine cancel $id")
            mTaskCallback?.onTaskCancel(this)
            mSpeechSynthesizer.cancel()
        }
        return ret
    }

    @Synchronized
    fun release() {
        mSpeechSynthesizer.releaseSynthesizer()
    }
}
