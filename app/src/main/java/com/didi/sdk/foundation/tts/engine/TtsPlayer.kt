/*
 * Keeps one lazily built TextToSpeechSynthesizer behind a process-wide singleton. init must run
 * before the first play, because play builds the engine from the stored context. release drops the
 * engine, so the next play builds a new one. The lifecycle callback is held here so each new
 * engine gets it before its init.
 */
package com.didi.sdk.foundation.tts.engine

import android.content.Context
import com.didi.sdk.foundation.tts.TtsTaskLifecycleCallback

object TtsPlayer {
    private lateinit var mContext: Context
    private var mSpeechEngine: TextToSpeechSynthesizer? = null
    private var mListener: TtsTaskLifecycleCallback? = null

    @Synchronized
    fun init(context: Context) {
        // Storing the application context avoids keeping a shorter-lived context alive inside the
        // singleton.
        mContext = context.applicationContext
    }

    /**
     * 播放TTS信息，语音引擎在首次播放时创建
     */
    fun play(text: String, taskId: Int, listener: Listener): Boolean {
        var engine = mSpeechEngine
        if (engine == null) {
            // If init was never called, reading mContext throws
            // UninitializedPropertyAccessException.
            engine = TextToSpeechSynthesizer(mContext)
                .also {
                    it.setTaskLifecycleListener(mListener)
                    it.init()
                }
            mSpeechEngine = engine
        }

        return engine.play(text, taskId, listener)
    }

    fun cancel(taskId: Int): Int? {
        return try {
            mSpeechEngine?.cancel(taskId)
        } catch (t: Throwable) {
            // Null covers both "no engine yet" and any thrown failure.
            null
        }
    }

    fun release(): Unit? {
        return try {
            // The field is cleared only after release returns, so a throwing release leaves the
            // old engine in place.
            mSpeechEngine?.release().also { mSpeechEngine = null }
        } catch (t: Throwable) {
            null
        }
    }

    fun setTaskLifecycleListener(callback: TtsTaskLifecycleCallback?) {
        mListener = callback
        mSpeechEngine?.run {
            setTaskLifecycleListener(callback)
        }
    }

    interface Listener {
        /**
         * 新段已播放完毕
         *
         */
        fun onNewSegmentComplete(id: Int)

        fun onSegmentError(id: Int)

        /**
         * 任务失败
         *
         */
        fun onTTSPlayerError(id: Int)
    }
}
