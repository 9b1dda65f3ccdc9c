/*
 * Supplies concurrent sets for recording-state listeners, with one new empty set per call.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object RecordStateListenerSetProvider : () -> Set<AudioRecordStateListener> {

    /**
     * Iterators never throw ConcurrentModificationException but may miss changes made mid-loop.
     */
    override fun invoke(): Set<AudioRecordStateListener> {
        return Collections.newSetFromMap(ConcurrentHashMap<AudioRecordStateListener, Boolean>())
    }
}
