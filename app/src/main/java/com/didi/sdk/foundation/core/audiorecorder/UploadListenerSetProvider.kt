/*
 * Builds new empty sets of upload listeners from ConcurrentHashMap keys, giving a concurrent set
 * with weakly consistent iteration and no null elements.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.audiorecorder.helper.AudioUploader
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object UploadListenerSetProvider : () -> Set<AudioUploader.UploadListener> {

    override fun invoke(): Set<AudioUploader.UploadListener> {
        return Collections.newSetFromMap(ConcurrentHashMap<AudioUploader.UploadListener, Boolean>())
    }
}
