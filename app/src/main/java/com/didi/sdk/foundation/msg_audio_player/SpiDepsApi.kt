/*
 * Routes message audio work to two services fetched through getInstance: the driver API URL comes
 * from RequestEnvService, and TTS playback and cancellation go to TTService. Every member sits in
 * the companion object and is marked JvmStatic, so callers need no instance. Both services are
 * fetched on first use only.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.api.TTServiceProvider

class SpiDepsApi {
    companion object {

        /**
         * Kotlin's default lazy is synchronized, so getInstance runs once, on first access, even
         * with several threads.
         */
        private val reqEnvLazy = lazy { RequestEnvService.getInstance() }

        private val reqEnv: RequestEnvService
            get() = reqEnvLazy.value

        private val ttsServiceLazy = lazy { TTService.getInstance() }

        private val ttsService: TTService
            get() = ttsServiceLazy.value

        @JvmStatic
        fun getApiV1DriverUrl() = reqEnv.apiV1DriverUrl

        @JvmStatic
        fun playTtsFromTrip(voiceData: ByteArray, @TTServiceProvider.PriorityValue priority: Int,
                            listener: TTServiceProvider.Listener, msgId: String, extInfo: String?) : Int{
            return ttsService.play(voiceData, priority, listener, msgId, extInfo)
        }

        @JvmStatic
        fun playTtsFromDmc(voiceData: ByteArray, @TTServiceProvider.PriorityValue priority: Int,
                            listener: TTServiceProvider.Listener, msgId: String, extInfo: String?): Int {
            // Passes the same arguments to the same play call as playTtsFromTrip and returns its
            // Int result unchanged.
            return ttsService.play(voiceData, priority, listener, msgId, extInfo)
        }

        @JvmStatic
        fun cancelTtsTask(taskId: Int) {
            // Calls getInstance on each call rather than reading the cached ttsService value.
            TTService.getInstance().cancel(taskId)
        }
    }
}
