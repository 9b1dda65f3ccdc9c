/*
 * Returns a new empty set of TTS listeners on each invoke, backed by ConcurrentHashMap so that
 * registration and notification can run on different threads.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object TtsListenerSetProvider : () -> Set<TtsService.TtsListener> {
    override fun invoke(): Set<TtsService.TtsListener> {
        return Collections.newSetFromMap(ConcurrentHashMap<TtsService.TtsListener, Boolean>())
    }
}
