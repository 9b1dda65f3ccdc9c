/*
 * Supplies empty online-state listener sets whose membership follows each listener's equals and
 * hashCode, so registering the same listener twice keeps one entry.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object OnlineStateListenerSetProvider : () -> Set<OnlineStateChangedListener> {
    /**
     * Backed by ConcurrentHashMap for concurrent access.
     */
    override fun invoke(): Set<OnlineStateChangedListener> {
        return Collections.newSetFromMap(ConcurrentHashMap<OnlineStateChangedListener, Boolean>())
    }
}
