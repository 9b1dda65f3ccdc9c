/*
 * Acts as a no-argument factory for empty duration-listener sets that allow concurrent adds,
 * removes and iteration from several threads.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object DurationListenerSetProvider : () -> Set<AudioRecordDurationListener> {

    /**
     * Each call builds a new set, and nothing is cached.
     */
    override fun invoke(): Set<AudioRecordDurationListener> {
        return Collections.newSetFromMap(ConcurrentHashMap<AudioRecordDurationListener, Boolean>())
    }
}
