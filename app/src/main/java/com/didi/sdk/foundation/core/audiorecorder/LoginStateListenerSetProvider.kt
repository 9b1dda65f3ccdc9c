/*
 * Provides new empty login-state listener sets that several threads can modify and read at once.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object LoginStateListenerSetProvider : () -> Set<LoginStateChangedListener> {
    /**
     * Null listeners are rejected because ConcurrentHashMap keys cannot be null, so adding one
     * throws NullPointerException.
     */
    override fun invoke(): Set<LoginStateChangedListener> {
        return Collections.newSetFromMap(ConcurrentHashMap<LoginStateChangedListener, Boolean>())
    }
}
