/*
 * Hands out new empty error-listener sets; the object is itself a function, so it can be passed
 * wherever a set supplier is expected.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object ErrorListenerSetProvider : () -> Set<AudioRecordErrorListener> {
    override fun invoke(): Set<AudioRecordErrorListener> {
        return Collections.newSetFromMap(ConcurrentHashMap<AudioRecordErrorListener, Boolean>())
    }
}
